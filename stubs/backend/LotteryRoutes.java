// Part of the backend server stand-in (see BackendServer): the lottery. Each commodity has one
// open round at a time; users buy places with credit, and the round is drawn when its last place
// is taken. The lucky place is (A + B) mod places + 1, where A sums the purchase times of day in
// milliseconds and B comes from the round's serial; its owner wins. Claims, addresses and the
// recharge orders (left unpaid: there is no payment service) are kept too.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the lottery rounds as JSON objects in the rounds list, whose position always equals id
 * minus one because rounds are only appended after reset clears them; round(id) relies on this to
 * index directly. reset must run before the routes are useful, since rounds stays empty until it
 * opens one round per seed commodity and replays the seed purchases through buy. buy, the only
 * synchronized method, assigns consecutive place numbers and calls draw when the last place goes,
 * and draw then opens the commodity's next round. The sid is the commodity id followed by a
 * three-digit serial counting that commodity's rounds (commodity 4, third round: "4003"), and a
 * round has needGold / unit places (100 / 10 gives 10). Drawn rounds keep hitValue, a and b, and
 * hitUserId when some offer holds the lucky number, so the claim, record and winner handlers check
 * these keys.
 */
class LotteryRoutes {
    private final BackendServer server;
    /** The rounds, open and drawn, oldest first. */
    final List<JsonObject> rounds = new ArrayList<>();
    private int nextOfferId = 1;
    static final int CREDIT_PER_YUAN = 10;

    LotteryRoutes(BackendServer server) {
        this.server = server;
        server.route("commoditylist.action", this::openRounds);
        server.route("lampstring.action", this::lamp);
        server.route("rewardoffer.action", p -> BackendServer.object("result",
                buy(BackendServer.intParam(p, "userId"), BackendServer.intParam(p, "rewardId"), BackendServer.intParam(p, "times"))));
        server.route("rewarddetails.action", this::details);
        server.route("rewardofferlist.action", this::records);
        server.route("computemethod.action", this::computeMethod);
        server.route("reviewrewardpagelist.action", this::pastWinners);
        server.route("offeraddress.action", this::offerAddress);
        server.route("acceptreward.action", this::acceptReward);
        server.route("addaddress.action", this::addAddress);
        server.route("createalipay.action", this::createOrder);
        server.route("failurealipay.action", p -> closeOrder(p, "FAILED"));
        server.route("alipaysuccessnotify.action", p -> closeOrder(p, "PAID"));
    }

    /** A recharge order: each yuan buys CREDIT_PER_YUAN credit once it is paid. */
    private String createOrder(Map<String, String> p) {
        int money = BackendServer.intParam(p, "money");
        if (!server.users.containsKey(BackendServer.intParam(p, "userId")) || money <= 0) {
            return BackendServer.object("normal", 0);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "R" + (server.orders.size() + 1));
        order.addProperty("userId", BackendServer.intParam(p, "userId"));
        order.addProperty("money", money);
        order.addProperty("state", "UNPAID");
        server.orders.add(order);
        return BackendServer.object("normal", 1, "orderId", order.get("orderId").getAsString(), "money", money);
    }

    private String closeOrder(Map<String, String> p, String state) {
        for (JsonObject order : server.orders) {
            if (order.get("orderId").getAsString().equals(p.get("orderId"))
                    && order.get("userId").getAsInt() == BackendServer.intParam(p, "userId")
                    && order.get("state").getAsString().equals("UNPAID")) {
                order.addProperty("state", state);
                if (state.equals("PAID")) {
                    server.users.get(order.get("userId").getAsInt()).credit += order.get("money").getAsInt() * CREDIT_PER_YUAN;
                }
                return BackendServer.object("normal", 1);
            }
        }
        return BackendServer.object("normal", 0);
    }

    /** Opens one round per commodity, then replays the seed purchases. */
    void reset() {
        rounds.clear();
        nextOfferId = 1;
        for (JsonElement commodity : server.seed.getAsJsonArray("commodities")) {
            open(commodity.getAsJsonObject());
        }
        for (JsonElement purchase : server.seed.getAsJsonArray("purchases")) {
            JsonObject p = purchase.getAsJsonObject();
            buy(p.get("userId").getAsInt(), openRound(p.get("commodityId").getAsInt()).get("id").getAsInt(),
                    p.get("times").getAsInt());
        }
    }

    JsonObject commodity(int id) {
        for (JsonElement commodity : server.seed.getAsJsonArray("commodities")) {
            if (commodity.getAsJsonObject().get("id").getAsInt() == id) {
                return commodity.getAsJsonObject();
            }
        }
        return null;
    }

    private void open(JsonObject commodity) {
        int serial = 1;
        for (JsonObject round : rounds) {
            serial += round.get("commodityId").equals(commodity.get("id")) ? 1 : 0;
        }
        JsonObject round = new JsonObject();
        round.addProperty("id", rounds.size() + 1);
        round.add("commodityId", commodity.get("id"));
        round.addProperty("sid", String.format("%d%03d", commodity.get("id").getAsInt(), serial));
        round.addProperty("total", commodity.get("needGold").getAsInt() / commodity.get("unit").getAsInt());
        round.addProperty("taken", 0);
        round.add("offers", new JsonArray());
        round.add("entries", new JsonArray());
        rounds.add(round);
    }

    JsonObject round(int id) {
        return id >= 1 && id <= rounds.size() ? rounds.get(id - 1) : null;
    }

    private JsonObject openRound(int commodityId) {
        for (JsonObject round : rounds) {
            if (round.get("commodityId").getAsInt() == commodityId && !round.has("hitValue")) {
                return round;
            }
        }
        return null;
    }

    private static JsonObject offerOf(JsonObject round, int userId) {
        for (JsonElement offer : round.getAsJsonArray("offers")) {
            if (offer.getAsJsonObject().get("userId").getAsInt() == userId) {
                return offer.getAsJsonObject();
            }
        }
        return null;
    }

    /** 0 bought, 1 not enough credit, 2 the round is drawn or unknown, 3 not enough places left. */
    synchronized int buy(int userId, int roundId, int times) {
        JsonObject round = round(roundId);
        BackendServer.User user = server.users.get(userId);
        if (round == null || round.has("hitValue") || user == null) {
            return 2;
        }
        int left = round.get("total").getAsInt() - round.get("taken").getAsInt();
        if (times < 1 || times > left) {
            return 3;
        }
        int cost = times * commodity(round.get("commodityId").getAsInt()).get("unit").getAsInt();
        if (user.credit < cost) {
            return 1;
        }
        user.credit -= cost;
        JsonObject offer = offerOf(round, userId);
        if (offer == null) {
            offer = new JsonObject();
            offer.addProperty("id", nextOfferId++);
            offer.addProperty("userId", userId);
            offer.add("numbers", new JsonArray());
            offer.addProperty("offerState", "WAIT");
            round.getAsJsonArray("offers").add(offer);
        }
        int taken = round.get("taken").getAsInt();
        for (int i = 1; i <= times; i++) {
            offer.getAsJsonArray("numbers").add(taken + i);
        }
        round.addProperty("taken", taken + times);
        String time = BackendServer.now();
        offer.addProperty("actionTime", time);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("time", time);
        entry.addProperty("value", "" + LocalTime.now().toNanoOfDay() / 1000000);
        round.getAsJsonArray("entries").add(entry);
        if (taken + times == round.get("total").getAsInt()) {
            draw(round);
        }
        return 0;
    }

    private void draw(JsonObject round) {
        long a = 0;
        for (JsonElement entry : round.getAsJsonArray("entries")) {
            a += Long.parseLong(entry.getAsJsonObject().get("value").getAsString());
        }
        long b = Long.parseLong(round.get("sid").getAsString()) * 7919 % 100000;
        int hit = (int) ((a + b) % round.get("total").getAsInt()) + 1;
        round.addProperty("a", "" + a);
        round.addProperty("b", "" + b);
        round.addProperty("expect", round.get("sid").getAsString() + "-" + b);
        round.addProperty("hitValue", hit);
        round.addProperty("actionTime", BackendServer.now());
        for (JsonElement offer : round.getAsJsonArray("offers")) {
            for (JsonElement number : offer.getAsJsonObject().getAsJsonArray("numbers")) {
                if (number.getAsInt() == hit) {
                    round.add("hitUserId", offer.getAsJsonObject().get("userId"));
                }
            }
        }
        open(commodity(round.get("commodityId").getAsInt()));
    }

    private String phoneOf(int userId) {
        BackendServer.User user = server.users.get(userId);
        return user == null ? "" : user.phone;
    }

    private String openRounds(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject round : rounds) {
            if (!round.has("hitValue")) {
                JsonObject commodity = commodity(round.get("commodityId").getAsInt());
                JsonObject row = new JsonObject();
                row.add("id", round.get("id"));
                row.add("commodityId", round.get("commodityId"));
                row.add("name", commodity.get("name"));
                row.add("sid", round.get("sid"));
                row.add("imgPath", commodity.get("imgPath"));
                row.add("totalTimes", round.get("total"));
                row.addProperty("times", round.get("total").getAsInt() - round.get("taken").getAsInt());
                row.add("unit", commodity.get("unit"));
                list.add(row);
            }
        }
        return BackendServer.object("list", list);
    }

    /** The winners of drawn rounds, newest first, without commas or quotes. */
    private String lamp(Map<String, String> p) {
        JsonArray lines = new JsonArray();
        for (int i = rounds.size() - 1; i >= 0; i--) {
            JsonObject round = rounds.get(i);
            if (round.has("hitUserId")) {
                String phone = phoneOf(round.get("hitUserId").getAsInt());
                lines.add("恭喜" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) + "获得"
                        + commodity(round.get("commodityId").getAsInt()).get("name").getAsString());
            }
        }
        return BackendServer.object("lineList", lines);
    }

    private JsonObject offerRow(JsonObject round, JsonObject offer) {
        JsonObject commodity = commodity(round.get("commodityId").getAsInt());
        BackendServer.User user = server.users.get(offer.get("userId").getAsInt());
        JsonObject row = new JsonObject();
        row.add("id", offer.get("id"));
        row.addProperty("rewardId", "" + round.get("id").getAsInt());
        row.add("commodityId", round.get("commodityId"));
        row.add("name", commodity.get("name"));
        row.add("sid", round.get("sid"));
        row.add("imgPath", commodity.get("imgPath"));
        row.add("totalTimes", round.get("total"));
        row.addProperty("times", offer.getAsJsonArray("numbers").size());
        row.add("curTimes", round.get("taken"));
        row.add("actionTime", round.has("actionTime") ? round.get("actionTime") : offer.get("actionTime"));
        row.addProperty("hitMan", round.has("hitUserId") ? phoneOf(round.get("hitUserId").getAsInt()) : "");
        row.add("commodityType", commodity.get("commodityType"));
        row.add("offerState", offer.get("offerState"));
        row.addProperty("phone", user.phone);
        row.addProperty("userImg", user.userImg);
        return row;
    }

    private String details(Map<String, String> p) {
        JsonObject round = round(BackendServer.intParam(p, "rewardId"));
        if (round == null) {
            return "{}";
        }
        JsonObject commodity = commodity(round.get("commodityId").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("rewardId", "" + round.get("id").getAsInt());
        JsonObject mine = offerOf(round, BackendServer.intParam(p, "userId"));
        answer.add("myOfferList", mine == null ? new JsonArray() : mine.get("numbers"));
        JsonArray offers = new JsonArray();
        for (JsonElement offer : round.getAsJsonArray("offers")) {
            offers.add(offerRow(round, offer.getAsJsonObject()));
        }
        answer.add("offerList", offers);
        answer.add("commodity", commodity);
        JsonObject details = new JsonObject();
        details.add("id", round.get("id"));
        details.add("sid", round.get("sid"));
        details.addProperty("times", round.get("total").getAsInt() - round.get("taken").getAsInt());
        details.addProperty("commodityId", "" + round.get("commodityId").getAsInt());
        if (round.has("hitValue")) {
            int winner = round.has("hitUserId") ? round.get("hitUserId").getAsInt() : -1;
            BackendServer.User user = server.users.get(winner);
            details.add("actionTime", round.get("actionTime"));
            details.add("hitValue", round.get("hitValue"));
            answer.addProperty("hitManName", user == null ? "" : user.phone);
            answer.addProperty("hitCount", "" + offerOf(round, winner).getAsJsonArray("numbers").size());
        }
        answer.add("details", details);
        return answer.toString();
    }

    /** userState 0 pending, 1 won, 2 not won; paged. */
    private String records(Map<String, String> p) {
        String state = FreightRoutes.query(p).get("userState");
        int userId = BackendServer.intParam(p, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = rounds.size() - 1; i >= 0; i--) {
            JsonObject round = rounds.get(i);
            JsonObject offer = offerOf(round, userId);
            if (offer == null) {
                continue;
            }
            boolean won = round.has("hitUserId") && round.get("hitUserId").getAsInt() == userId;
            String rowState = !round.has("hitValue") ? "0" : won ? "1" : "2";
            if (rowState.equals(state)) {
                rows.add(offerRow(round, offer));
            }
        }
        return BackendServer.object("list", FreightRoutes.page(rows, p));
    }

    private String computeMethod(Map<String, String> p) {
        JsonObject round = round(BackendServer.intParam(p, "rewardId"));
        if (round == null || !round.has("hitValue")) {
            return "{}";
        }
        JsonObject answer = new JsonObject();
        answer.add("a", round.get("a"));
        answer.add("b", round.get("b"));
        answer.add("hitNum", round.get("hitValue"));
        answer.add("expect", round.get("expect"));
        JsonArray list = new JsonArray();
        for (JsonElement element : round.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("value", entry.get("value"));
            row.addProperty("time", entry.get("time").getAsString().replace("T", " "));
            row.addProperty("phone", phoneOf(entry.get("userId").getAsInt()));
            list.add(row);
        }
        answer.add("openList", list);
        return answer.toString();
    }

    private String pastWinners(Map<String, String> p) {
        String commodityId = FreightRoutes.query(p).get("commodityId");
        JsonArray list = new JsonArray();
        for (int i = rounds.size() - 1; i >= 0; i--) {
            JsonObject round = rounds.get(i);
            if (round.has("hitValue") && ("" + round.get("commodityId").getAsInt()).equals(commodityId)) {
                int winner = round.has("hitUserId") ? round.get("hitUserId").getAsInt() : -1;
                JsonObject row = new JsonObject();
                row.add("id", round.get("id"));
                row.add("sid", round.get("sid"));
                row.addProperty("hitMan", phoneOf(winner));
                row.addProperty("times", "" + offerOf(round, winner).getAsJsonArray("numbers").size());
                row.add("hit", round.get("hitValue"));
                row.add("actionTime", round.get("actionTime"));
                list.add(row);
            }
        }
        return BackendServer.object("list", list);
    }

    /** The user's won offer with its round, or null. */
    private JsonObject[] wonOffer(int userId, int offerId) {
        for (JsonObject round : rounds) {
            JsonObject offer = offerOf(round, userId);
            if (offer != null && offer.get("id").getAsInt() == offerId && round.has("hitUserId")
                    && round.get("hitUserId").getAsInt() == userId) {
                return new JsonObject[]{round, offer};
            }
        }
        return null;
    }

    private String offerAddress(Map<String, String> p) {
        JsonObject[] won = wonOffer(BackendServer.intParam(p, "userId"), BackendServer.intParam(p, "offerId"));
        JsonObject answer = new JsonObject();
        answer.add("address", won == null || !won[1].has("address") ? com.google.gson.JsonNull.INSTANCE : won[1].get("address"));
        answer.add("info", won == null || !won[1].has("info") ? com.google.gson.JsonNull.INSTANCE : won[1].get("info"));
        return answer.toString();
    }

    /** The first claim records the address (a credit prize adds its credit); a later one changes it. */
    private String acceptReward(Map<String, String> p) {
        int userId = BackendServer.intParam(p, "userId");
        JsonObject[] won = wonOffer(userId, BackendServer.intParam(p, "rewardOfferId"));
        if (won == null || won[0].get("id").getAsInt() != BackendServer.intParam(p, "rewardId")) {
            return BackendServer.object("change", -1);
        }
        boolean first = !won[1].has("address");
        JsonObject address = new JsonObject();
        address.addProperty("name", String.valueOf(p.get("name")));
        address.addProperty("phone", String.valueOf(p.get("phone")));
        address.addProperty("address", String.valueOf(p.get("address")));
        won[1].add("address", address);
        won[1].addProperty("offerState", "ACCEPTED");
        JsonObject commodity = commodity(won[0].get("commodityId").getAsInt());
        won[1].addProperty("info", "已领取" + commodity.get("name").getAsString());
        if (first && "INTIME".equals(commodity.get("commodityType").getAsString())) {
            server.users.get(userId).credit += commodity.get("prize").getAsInt();
        }
        return BackendServer.object("change", first ? 0 : 1);
    }

    private String addAddress(Map<String, String> p) {
        BackendServer.User user = server.users.get(BackendServer.intParam(p, "userId"));
        String name = String.valueOf(p.get("name")).trim();
        String phone = String.valueOf(p.get("phone")).trim();
        String address = String.valueOf(p.get("address")).trim();
        boolean ok = user != null && !name.isEmpty() && phone.matches("\\d{11}") && !address.isEmpty();
        if (ok) {
            JsonObject stored = new JsonObject();
            stored.addProperty("name", name);
            stored.addProperty("phone", phone);
            stored.addProperty("address", address);
            user.address = stored.toString();
        }
        return BackendServer.object("normal", ok ? 1 : 0, "name", name, "address", address, "phone", phone);
    }
}
