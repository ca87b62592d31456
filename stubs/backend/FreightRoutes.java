// Part of the backend server stand-in (see BackendServer): cars, routes, comments and waybills,
// stored in memory, filtered and paged as the app asks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        comment.addProperty("inTime", java.time.LocalDateTime.now().withNano(0).toString());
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
        int id = 0;
        for (JsonObject other : server.waybills) {
            id = Math.max(id, other.get("id").getAsInt());
        }
        bill.addProperty("id", id + 1);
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
