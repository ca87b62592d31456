// Part of the backend server stand-in (see BackendServer): cars, routes, comments and waybills,
// stored in memory, filtered and paged as the app asks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves the freight side through handlers that the constructor registers with the server by
 * action name. Each handler takes the request parameters as a string map and returns a JSON
 * string: an object with "normal" set to 1 or 0, a "list", or "{}" when a looked-up record is not
 * found. The handlers read and change the server's shared cars, lines, comments and waybills lists
 * and its users map. New ids come from nextId, one above the largest id in the list, so an empty
 * list starts at 1. Cars reach searchCars only with state 1, while addCar stores state 0 and no
 * handler here changes it. The static query and page helpers, which parse "name:value;" filters
 * and cut one page from the matching rows, are reused by LotteryRoutes.
 */
class FreightRoutes {
    private final BackendServer server;

    FreightRoutes(BackendServer server) {
        this.server = server;
        server.route("androidcarinfo.action", this::searchCars);
        server.route("androidcarinfodetails.action", this::carDetails);
        server.route("androidcommentlist.action", this::comments);
        server.route("androidaddcomment.action", this::addComment);
        server.route("wantedandroidpagelist.action", this::waybills);
        server.route("wanteddetails.action", this::waybillDetails);
        server.route("addwanted.action", this::addWaybill);
        server.route("delwanted.action", this::deleteWaybill);
        server.route("verifyitempersonlist.action", this::myCars);
        server.route("checkplatenum.action", p -> BackendServer.object("normal", plateFree(p.get("plateNum")) ? 1 : 0));
        server.route("androidaddcar.action", this::addCar);
        server.route("carimglist.action", p -> imagesOf(p, "carId"));
        server.route("delcarimg.action", this::deleteImage);
        server.route("addcarimg.action", this::addImage);
        server.route("linepersonlist.action", this::myLines);
        server.route("androidaddline.action", this::addLine);
        server.route("androiddelline.action", this::deleteLine);
    }

    static int nextId(List<JsonObject> rows) {
        int id = 0;
        for (JsonObject row : rows) {
            id = Math.max(id, row.get("id").getAsInt());
        }
        return id + 1;
    }

    private boolean isCarOwner(int userId) {
        BackendServer.User user = server.users.get(userId);
        return user != null && user.userTypeId == 1 && "VERIFY".equals(user.state);
    }

    private String myCars(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject car : server.cars) {
            if (car.get("userId").getAsInt() == BackendServer.intParam(p, "userId")) {
                JsonObject row = new JsonObject();
                row.add("id", car.get("id"));
                row.add("carImage", car.get("bigImg"));
                row.add("carTypeName", car.get("carTypeName"));
                row.add("state", car.get("state"));
                row.add("plateNum", car.get("plateNum"));
                list.add(row);
            }
        }
        return BackendServer.object("list", list);
    }

    private boolean plateFree(String plate) {
        if (plate == null || !plate.matches("\\p{IsHan}[A-Z][A-Z0-9]{5}")) {
            return false;
        }
        for (JsonObject car : server.cars) {
            if (car.get("plateNum").getAsString().equals(plate)) {
                return false;
            }
        }
        return true;
    }

    /** A car owner's new car, under review (state 0) with no photos yet. */
    private String addCar(Map<String, String> p) {
        int userId = BackendServer.intParam(p, "userId");
        if (!isCarOwner(userId) || !plateFree(p.get("plateNum")) || BackendServer.intParam(p, "length") <= 0
                || BackendServer.intParam(p, "weight") <= 0) {
            return BackendServer.object("normal", 0);
        }
        JsonObject car = new JsonObject();
        car.addProperty("id", nextId(server.cars));
        car.addProperty("userId", userId);
        car.addProperty("plateNum", p.get("plateNum"));
        car.addProperty("carTypeId", Math.max(0, BackendServer.intParam(p, "carTypeId")));
        car.addProperty("carTypeName", String.valueOf(p.get("carTypeName")));
        car.addProperty("length", BackendServer.intParam(p, "length"));
        car.addProperty("weight", BackendServer.intParam(p, "weight"));
        car.addProperty("year", "" + java.time.LocalDate.now().getYear());
        car.addProperty("bigImg", "");
        car.addProperty("money", 0);
        car.addProperty("fromCity", 0);
        car.addProperty("toCity", 0);
        car.addProperty("state", 0);
        car.add("imgList", new JsonArray());
        car.add("verifyItemList", new JsonArray());
        server.cars.add(car);
        return BackendServer.object("normal", 1);
    }

    private JsonObject ownCar(Map<String, String> p, String name) {
        JsonObject car = car(BackendServer.intParam(p, name));
        return car != null && car.get("userId").getAsInt() == BackendServer.intParam(p, "userId") ? car : null;
    }

    private String imagesOf(Map<String, String> p, String name) {
        JsonObject car = ownCar(p, name);
        return BackendServer.object("imgList", car == null ? new JsonArray() : car.get("imgList"));
    }

    private String deleteImage(Map<String, String> p) {
        int id = BackendServer.intParam(p, "details.id");
        for (JsonObject car : server.cars) {
            JsonArray images = car.getAsJsonArray("imgList");
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getAsJsonObject().get("id").getAsInt() == id
                        && car.get("userId").getAsInt() == BackendServer.intParam(p, "userId")) {
                    images.remove(i);
                    return BackendServer.object("normal", 1);
                }
            }
        }
        return BackendServer.object("normal", 0);
    }

    /** Records an uploaded photo of the user's car; the first one becomes its head picture. */
    private String addImage(Map<String, String> p) {
        JsonObject car = ownCar(p, "details.carId");
        if (car == null || p.get("details.imgPath") == null || p.get("details.smallImg") == null) {
            return BackendServer.object("normal", 0);
        }
        int id = 0;
        for (JsonObject other : server.cars) {
            for (JsonElement image : other.getAsJsonArray("imgList")) {
                id = Math.max(id, image.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject image = new JsonObject();
        image.addProperty("id", id + 1);
        image.addProperty("imgPath", p.get("details.imgPath"));
        image.addProperty("smallImg", p.get("details.smallImg"));
        image.addProperty("info", String.valueOf(p.getOrDefault("details.info", "")));
        car.getAsJsonArray("imgList").add(image);
        if (car.get("bigImg").getAsString().isEmpty()) {
            car.addProperty("bigImg", p.get("details.imgPath"));
        }
        return BackendServer.object("normal", 1);
    }

    private String myLines(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject line : server.lines) {
            if (line.get("userId").getAsInt() == BackendServer.intParam(p, "userId")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", "" + line.get("id").getAsInt());
                row.addProperty("fromCity", server.cityName(line.get("fromCity").getAsInt()));
                row.addProperty("toCity", server.cityName(line.get("toCity").getAsInt()));
                row.addProperty("money", "" + line.get("money").getAsInt());
                list.add(row);
            }
        }
        return BackendServer.object("list", list);
    }

    /** A car owner keeps five routes at most. */
    private String addLine(Map<String, String> p) {
        int userId = BackendServer.intParam(p, "userId");
        int count = 0;
        for (JsonObject line : server.lines) {
            count += line.get("userId").getAsInt() == userId ? 1 : 0;
        }
        if (!isCarOwner(userId) || count >= 5 || server.cityName(BackendServer.intParam(p, "details.fromCity")).isEmpty()
                || server.cityName(BackendServer.intParam(p, "details.toCity")).isEmpty()) {
            return BackendServer.object("normal", 0);
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", nextId(server.lines));
        line.addProperty("userId", userId);
        line.addProperty("fromCity", BackendServer.intParam(p, "details.fromCity"));
        line.addProperty("toCity", BackendServer.intParam(p, "details.toCity"));
        line.addProperty("money", Math.max(0, BackendServer.intParam(p, "details.money")));
        server.lines.add(line);
        return BackendServer.object("normal", 1);
    }

    private String deleteLine(Map<String, String> p) {
        for (JsonObject line : server.lines) {
            if (line.get("id").getAsInt() == BackendServer.intParam(p, "details.id")
                    && line.get("userId").getAsInt() == BackendServer.intParam(p, "userId")) {
                server.lines.remove(line);
                return BackendServer.object("normal", 1);
            }
        }
        return BackendServer.object("normal", 0);
    }

    /** The "name:value;" pairs of a queryValue. */
    static Map<String, String> query(Map<String, String> p) {
        Map<String, String> filters = new java.util.HashMap<>();
        for (String pair : String.valueOf(p.get("queryValue")).split(";")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                filters.put(pair.substring(0, colon), pair.substring(colon + 1));
            }
        }
        return filters;
    }

    /** The page the app asks for (page.pageIndex from 1, page.pageSize rows). */
    static JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int size = Math.max(1, BackendServer.intParam(p, "page.pageSize"));
        int index = Math.max(1, BackendServer.intParam(p, "page.pageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** A filter that is absent or "0" (no limit) lets every value through. */
    private static boolean matches(Map<String, String> filters, String name, int value) {
        return !filters.containsKey(name) || filters.get(name).equals("0") || filters.get(name).equals("" + value);
    }

    private String searchCars(Map<String, String> p) {
        Map<String, String> filters = query(p);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject car : server.cars) {
            int weight = car.get("weight").getAsInt();
            if (car.get("state").getAsInt() != 1 || !matches(filters, "fromCity", car.get("fromCity").getAsInt())
                    || !matches(filters, "toCity", car.get("toCity").getAsInt())
                    || !matches(filters, "carTypeId", car.get("carTypeId").getAsInt())
                    || !matches(filters, "length", car.get("length").getAsInt())
                    || filters.containsKey("weight") && weight < Integer.parseInt(filters.get("weight"))) {
                continue;
            }
            BackendServer.User owner = server.users.get(car.get("userId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("carId", "" + car.get("id").getAsInt());
            for (String key : new String[]{"carTypeName", "bigImg", "length", "weight", "money"}) {
                row.add(key, car.get(key));
            }
            row.addProperty("userImg", owner.userImg);
            row.addProperty("trueName", owner.trueName);
            row.addProperty("fromCityName", server.cityName(car.get("fromCity").getAsInt()));
            row.addProperty("toCityName", server.cityName(car.get("toCity").getAsInt()));
            rows.add(row);
        }
        return BackendServer.object("list", page(rows, p));
    }

    JsonObject car(int id) {
        for (JsonObject car : server.cars) {
            if (car.get("id").getAsInt() == id) {
                return car;
            }
        }
        return null;
    }

    private JsonArray commentsOf(int carId) {
        JsonArray list = new JsonArray();
        for (JsonObject comment : server.comments) {
            if (comment.get("carId").getAsInt() == carId) {
                BackendServer.User writer = server.users.get(comment.get("userId").getAsInt());
                JsonObject row = comment.deepCopy();
                row.addProperty("trueName", writer == null ? "" : writer.trueName.isEmpty() ? writer.phone : writer.trueName);
                row.addProperty("userImg", writer == null ? "" : writer.userImg);
                list.add(row);
            }
        }
        return list;
    }

    private String carDetails(Map<String, String> p) {
        JsonObject car = car(BackendServer.intParam(p, "carId"));
        if (car == null) {
            return "{}";
        }
        BackendServer.User owner = server.users.get(car.get("userId").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("carDetails", car);
        answer.add("commentList", commentsOf(car.get("id").getAsInt()));
        JsonArray lines = new JsonArray();
        for (JsonObject line : server.lines) {
            if (line.get("userId").getAsInt() == owner.id) {
                JsonObject row = line.deepCopy();
                row.addProperty("fromCity", server.cityName(line.get("fromCity").getAsInt()));
                row.addProperty("toCity", server.cityName(line.get("toCity").getAsInt()));
                lines.add(row);
            }
        }
        answer.add("lineList", lines);
        JsonObject user = new JsonObject();
        user.addProperty("trueName", owner.trueName);
        user.addProperty("phone", owner.phone);
        user.addProperty("userImg", owner.userImg);
        answer.add("carUser", user);
        answer.add("imgList", car.get("imgList"));
        answer.add("verifyItemList", car.get("verifyItemList"));
        return answer.toString();
    }

    private String comments(Map<String, String> p) {
        String carId = query(p).get("carId");
        return BackendServer.object("list", carId == null || !carId.matches("\\d+") ? new JsonArray()
                : commentsOf(Integer.parseInt(carId)));
    }

    private String addComment(Map<String, String> p) {
        String content = String.valueOf(p.get("details.content")).trim();
        if (car(BackendServer.intParam(p, "details.carId")) == null || content.isEmpty()
                || !server.users.containsKey(BackendServer.intParam(p, "userId"))) {
            return BackendServer.object("normal", 0);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("carId", BackendServer.intParam(p, "details.carId"));
        comment.addProperty("userId", BackendServer.intParam(p, "userId"));
        comment.addProperty("content", content);
        comment.addProperty("inTime", BackendServer.now());
        server.comments.add(comment);
        return BackendServer.object("normal", 1);
    }

    private JsonObject waybillRow(JsonObject bill, boolean detail) {
        JsonObject row = new JsonObject();
        row.add("id", bill.get("id"));
        row.add("money", bill.get("money"));
        row.add("length", bill.get("length"));
        row.add("weight", bill.get("weight"));
        row.add("outTime", bill.get("outTime"));
        String from = server.cityName(bill.get("fromCityId").getAsInt());
        String to = server.cityName(bill.get("toCityId").getAsInt());
        row.addProperty(detail ? "fromCityName" : "fromCity", from);
        row.addProperty(detail ? "toCityName" : "toCity", to);
        if (detail) {
            JsonArray types = server.seed.getAsJsonArray("cargoTypes");
            int type = Integer.parseInt(bill.get("freightType").getAsString());
            row.addProperty("cargoType", type >= 1 && type <= types.size() ? types.get(type - 1).getAsString() : "");
            row.add("clickCount", bill.get("clickCount"));
            row.add("phone", bill.get("phone"));
            row.add("info", bill.get("info"));
        }
        return row;
    }

    private String waybills(Map<String, String> p) {
        Map<String, String> filters = query(p);
        int userId = BackendServer.intParam(p, "userId");
        boolean self = "1".equals(p.get("self"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = server.waybills.size() - 1; i >= 0; i--) {
            JsonObject bill = server.waybills.get(i);
            if ((bill.get("userId").getAsInt() == userId) == self
                    && matches(filters, "fromCityId", bill.get("fromCityId").getAsInt())
                    && matches(filters, "toCityId", bill.get("toCityId").getAsInt())) {
                rows.add(waybillRow(bill, false));
            }
        }
        return BackendServer.object("list", page(rows, p));
    }

    private JsonObject waybill(int id) {
        for (JsonObject bill : server.waybills) {
            if (bill.get("id").getAsInt() == id) {
                return bill;
            }
        }
        return null;
    }

    /** Each detail request counts as a click. */
    private String waybillDetails(Map<String, String> p) {
        JsonObject bill = waybill(BackendServer.intParam(p, "id"));
        if (bill == null) {
            return "{}";
        }
        bill.addProperty("clickCount", bill.get("clickCount").getAsInt() + 1);
        return waybillRow(bill, true).toString();
    }

    private String addWaybill(Map<String, String> p) {
        int userId = BackendServer.intParam(p, "userId");
        String freightType = String.valueOf(p.get("freightType"));
        if (!server.users.containsKey(userId) || server.cityName(BackendServer.intParam(p, "fromCityId")).isEmpty()
                || server.cityName(BackendServer.intParam(p, "toCityId")).isEmpty()
                || !freightType.matches("\\d+") || p.get("outTime") == null) {
            return BackendServer.object("normal", 0);
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId(server.waybills));
        bill.addProperty("userId", userId);
        bill.addProperty("fromCityId", BackendServer.intParam(p, "fromCityId"));
        bill.addProperty("toCityId", BackendServer.intParam(p, "toCityId"));
        bill.addProperty("outTime", p.get("outTime"));
        bill.addProperty("length", Math.max(0, BackendServer.intParam(p, "length")));
        bill.addProperty("weight", Math.max(0, BackendServer.intParam(p, "weight")));
        bill.addProperty("info", String.valueOf(p.getOrDefault("info", "")));
        bill.addProperty("money", Math.max(0, BackendServer.intParam(p, "money")));
        bill.addProperty("freightType", freightType);
        bill.addProperty("phone", String.valueOf(p.getOrDefault("phone", "")));
        bill.addProperty("clickCount", 0);
        server.waybills.add(bill);
        return BackendServer.object("normal", 1);
    }

    private String deleteWaybill(Map<String, String> p) {
        JsonObject bill = waybill(BackendServer.intParam(p, "id"));
        if (bill == null || bill.get("userId").getAsInt() != BackendServer.intParam(p, "userId")) {
            return BackendServer.object("normal", 0);
        }
        server.waybills.remove(bill);
        return BackendServer.object("normal", 1);
    }
}
