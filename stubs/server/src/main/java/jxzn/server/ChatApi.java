package jxzn.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Chat (ConversationActivity, MsgFragment, NewsSearchActivity). One conversation per pair of users: its messages in
 * "messages" carry the pair ("1-2") and the sender; each user sees it through a side of their own in "chats"
 * (intChatID, the owner pongobossUserID, the partner chatuserid, the subject: chattype and intProID, and the owner's
 * unread count). The app names a conversation by the side's intChatID, so that id also tells who reads or sends.
 * A new chat goes to the owner of its subject (a product's supplier, a laboratory, engineer or supply post), else to the
 * customer service user of "chatService". Each message is pushed (typeStatus 3) to the receiver's topic.
 */
final class ChatApi extends Api {

    /** Fields that name the user who owns a product, laboratory, engineer or post. */
    private static final String[] OWNER = {"userID", "userId", "membercode", "c_membercode", "pongobossUserID"};
    private static final String[] TITLE = {"strJ_ProName", "laboratoryName", "name", "c_title"};
    private static final String[] MODEL = {"strJ_proXinghao"};
    private static final String[] PICTURE = {"strJ_proImageurl", "labdefaultPic", "image"};

    ChatApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/chatmessage/saveNewChat.ashx", this::saveNewChat);
        routes.add("/ashx/chatmessage/userChatList.ashx", this::userChatList);
        routes.add("/ashx/chatmessage/DeleChat.ashx", this::deleChat);
        routes.add("/ashx/chatmessage/ChatMessageInfo.ashx", this::chatMessageInfo);
        routes.add("/ashx/chatmessage/userSendMessage.ashx", this::userSendMessage);
        routes.add("/ashx/chatmessage/chatPRoInfo.ashx", this::chatPRoInfo);
        routes.add("/ashx/chatmessage/saveMesageImg.ashx", this::saveMesageImg);
        routes.add("/ashx/chatmessage/saveMessFiles.ashx", this::saveMessFiles);
        routes.add("/ashx/chatmessage/saveMessSounds.ashx", this::saveMessFiles);
        routes.add("/api/new/chat/search", this::search);
        routes.add("/api/new/laboratory/user", this::laboratoryAndUser);
        routes.add("/api/new/laboratory/user/save", this::saveLaboratoryUser);
    }

    /** Opens (or reopens) the signed-in user's side of the conversation with the subject's owner. */
    private Object saveNewChat(Request r) throws ApiException {
        String user = user(r.require("quserId", "please sign in first"));
        String proId = r.require("qProId", "the subject of the chat is missing");
        String type = r.param("qchattype") == null ? "6" : r.param("qchattype");
        JSONObject subject = subject(type, proId);
        String partner = owner(type, proId, subject);
        if (partner.equals(user)) {
            throw new ApiException("this is your own, there is no one to chat with");
        }
        JSONObject side = side(user, partner);
        about(side, type, proId, r.param("qPronumber"), subject);
        about(side(partner, user), type, proId, r.param("qPronumber"), subject);
        JSONObject session = new JSONObject();
        session.put("userChatID", side.getString("intChatID"));
        session.put("chatPRoID", proId);
        session.put("chatPRoNumber", side.getString("strProNumber"));
        session.put("chattype", type);
        return session;
    }

    /** The user's conversations, the newest message first; none for no user. */
    private Object userChatList(Request r) {
        String user = r.param("pongobossUserid");
        return user == null || user.isBlank() ? new ArrayList<>() : sidesOf(user);
    }

    /** The user's conversations; a chat without a product has empty product fields. */
    private List<JSONObject> sidesOf(String user) {
        List<JSONObject> sides = store.where("chats", c -> user.equals(c.getString("pongobossUserID")));
        for (JSONObject side : sides) {
            for (String field : new String[]{"strPRoNAme", "strPRoXinghao", "strPRoImgurl"}) {
                side.putIfAbsent(field, "");
            }
        }
        sides.sort(Comparator.comparing((JSONObject c) -> c.getString("strMessSendTime"), Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
        return sides;
    }

    private Object deleChat(Request r) throws ApiException {
        JSONObject side = ownSide(r.param("userChatID"), r.param("pongobossUserID"));
        store.remove("chats", "intChatID", side.get("intChatID"));
        return new Routes.Reply(new JSONObject(), "the conversation is deleted");
    }

    /** The history as the side's owner sees it (chatLR "2" for own messages, "1" for received); clears the unread count. */
    private Object chatMessageInfo(Request r) throws ApiException {
        JSONObject side = side(r.require("messCharID", "the conversation is missing"));
        side.put("intChatMessNoReadCount", "0");
        String owner = side.getString("pongobossUserID");
        List<JSONObject> history = new ArrayList<>();
        long last = 0;
        for (JSONObject m : store.where("messages", m -> side.getString("pair").equals(m.getString("pair")))) {
            JSONObject view = (JSONObject) m.clone();
            view.put("chatLR", owner.equals(m.getString("senderId")) ? "2" : "1");
            JSONObject sender = store.find("users", "userID", m.getString("senderId"));
            view.put("chatHeadPic", sender == null ? null : sender.getString("userHeadPic"));
            long time = m.getLongValue("sendTime");
            if (time - last > 5 * 60 * 1000) {
                view.put("strShowTime", view.getString("strTime"));
            }
            last = time;
            history.add(view);
        }
        return history;
    }

    /** Adds a message to the sender's conversation, counts it unread for the receiver and pushes it to them. */
    private Object userSendMessage(Request r) throws ApiException {
        JSONObject side = ownSide(r.param("chatmid"), r.param("pongobossuserId"));
        String type = r.require("messContentType", "the kind of message is missing");
        String content = r.require("smessContent", "please enter a message");
        String sender = side.getString("pongobossUserID");
        String receiver = side.getString("chatuserid");
        long now = System.currentTimeMillis();
        JSONObject message = new JSONObject();
        message.put("pair", side.getString("pair"));
        message.put("senderId", sender);
        message.put("intsendMess_Type", type);
        message.put("sendMessContent", content);
        message.put("strFileSite", r.param("strFileSite"));
        message.put("strFileTypename", r.param("strFileTypename"));
        message.put("strFileName", r.param("strfileName"));
        message.put("sendTime", now);
        message.put("strTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        store.add("messages", "chatMessageId", message);

        String preview = switch (type) {
            case "1" -> content;
            case "2" -> "[picture]";
            case "3" -> "[voice]";
            default -> "[file] " + r.param("strfileName");
        };
        JSONObject other = side(receiver, sender);
        for (JSONObject s : new JSONObject[]{side, other}) {
            s.put("strMessContent", preview);
            s.put("strMessSendTime", message.getString("strTime"));
        }
        other.put("intChatMessNoReadCount", String.valueOf(other.getIntValue("intChatMessNoReadCount") + 1));

        JSONObject user = store.find("users", "userID", sender);
        JSONObject event = new JSONObject();
        event.put("chatMessageId", message.getString("chatMessageId"));
        event.put("intchatPRoID", other.getString("intProID"));
        event.put("strChatPRonumber", other.getString("strProNumber"));
        event.put("chatUSerID", sender);
        event.put("messChatID", other.getString("intChatID"));
        event.put("messTitle", user == null ? sender : user.getString("userName"));
        event.put("messContent", preview);
        push.toUser(receiver, 3, event);
        return new Routes.Reply(new JSONObject(), "sent");
    }

    /** The product card of a product chat (ConversationProductGetModel). */
    private Object chatPRoInfo(Request r) throws ApiException {
        String id = r.require("chatPRoId", "the product is missing");
        JSONObject product = subject("6", id);
        if (product == null) {
            throw new ApiException("no such product");
        }
        JSONObject card = new JSONObject();
        card.put("strJ_ProName", first(product, TITLE));
        card.put("strJ_proXinghao", first(product, MODEL));
        card.put("strJ_proImageurl", first(product, PICTURE));
        card.put("strJ_proIsYesZulingText", product.getString("strJ_proIsYesZulingText"));
        card.put("brandname", first(product, new String[]{"strJ_brandname", "brandname"}));
        card.put("productNum", product.getString("strJ_pronum"));
        card.put("productPrice", product.getString("strJ_proPrice"));
        // supplier certification type 4: the platform's own
        card.put("strselfsupport", "4".equals(product.getString("intGongyingShangUserRenZhengType")) ? "1" : "0");
        return card;
    }

    private Object saveMesageImg(Request r) throws ApiException {
        user(r.require("pongoUserID", "please sign in first"));
        Request.Upload upload = r.file("no picture was sent");
        JSONObject saved = new JSONObject();
        saved.put("currmessIMG", store.saveFile(upload.fileName(), upload.bytes()));
        return saved;
    }

    /** A file or a voice: kept and named back (the name without its type, which the app adds again). */
    private Object saveMessFiles(Request r) throws ApiException {
        user(r.require("pongoUserID", "please sign in first"));
        Request.Upload upload = r.file("no file was sent");
        String type = r.param("fileTypename") == null ? "" : r.param("fileTypename");
        String name = r.param("filename") == null ? upload.fileName() : r.param("filename");
        JSONObject saved = new JSONObject();
        saved.put("currmessFILE", store.saveFile(upload.fileName(), upload.bytes()));
        saved.put("strFileTypename", type);
        saved.put("strfileName", !type.isEmpty() && name.endsWith(type) ? name.substring(0, name.length() - type.length()) : name);
        saved.put("strFileSite", r.param("filesite"));
        return saved;
    }

    /** The signed-in user's conversations whose partner, subject or messages hold the keyword, newest first. */
    private Object search(Request r) throws ApiException {
        String user = user(r.userId);
        String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject side : sidesOf(user)) {
            JSONObject partner = store.find("users", "userID", side.getString("chatuserid"));
            String title = (partner == null ? "" : partner.getString("userName")) + " " + (side.get("strPRoNAme") == null ? "" : side.getString("strPRoNAme"));
            String text = side.getString("strMessContent");
            List<JSONObject> hits = store.where("messages", m -> side.getString("pair").equals(m.getString("pair"))
                    && "1".equals(m.getString("intsendMess_Type")) && m.getString("sendMessContent").toLowerCase().contains(keyword));
            if (!hits.isEmpty()) {
                text = hits.get(hits.size() - 1).getString("sendMessContent");
            } else if (!title.toLowerCase().contains(keyword)) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("chatTitle", title.trim());
            row.put("sendMessContent", text);
            row.put("chatpic", side.getString("strPRoImgurl"));
            row.put("newmesstime", side.getString("strMessSendTime"));
            row.put("noReadCount", side.getIntValue("intChatMessNoReadCount"));
            row.put("chatuserid", side.getString("chatuserid"));
            row.put("chatmess_PRoID", side.getString("intProID"));
            row.put("chatid", side.getString("intChatID"));
            row.put("chattype", side.getString("chattype"));
            row.put("supplytype", side.getString("supplytype"));
            found.add(row);
        }
        return Map.of("items", Store.page(found, r.intParam("pageIndex", 1), r.intParam("pageSize", 10)));
    }

    /** A laboratory for its chat header (ChatLabModel), with the services the signed-in user chose to ask about. */
    private Object laboratoryAndUser(Request r) throws ApiException {
        String id = r.require("id", "the laboratory is missing");
        JSONObject lab = subject("1", id);
        if (lab == null) {
            throw new ApiException("no such laboratory");
        }
        JSONObject view = (JSONObject) lab.clone();
        view.put("labid", id);
        view.put("isFcous", store.follows(r.userId, 1, id) ? 1 : 0);
        JSONObject chosen = chosen(r.userId, id);
        view.put("laboratoryServiceList", chosen == null ? null : chosen.getJSONArray("services"));
        return view;
    }

    /** Keeps the services (with their sub-items) that the signed-in user ticked for a laboratory. */
    private Object saveLaboratoryUser(Request r) throws ApiException {
        String user = user(r.userId);
        if (r.bodyArray.isEmpty()) {
            throw new ApiException("no service was chosen");
        }
        String lab = r.bodyArray.getJSONObject(0).getString("laboratoryID");
        JSONObject record = chosen(user, lab);
        if (record == null) {
            record = new JSONObject();
            record.put("userID", user);
            record.put("laboratoryID", lab);
            store.add("labConsultations", null, record);
        }
        record.put("services", JSONArray.parseArray(r.bodyArray.toJSONString()));
        return "saved";
    }

    private JSONObject chosen(String user, String lab) {
        List<JSONObject> found = store.where("labConsultations", c -> lab.equals(c.getString("laboratoryID")) && user != null && user.equals(c.getString("userID")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record a chat is about: a laboratory (1), an engineer (2), a supply or demand post (5) or a product. */
    private JSONObject subject(String type, String id) {
        String kind = switch (type) {
            case "1" -> "laboratories";
            case "2" -> "engineers";
            case "5" -> "supplyDemand";
            default -> "products";
        };
        for (String field : new String[]{"c_id", "intPRoID", "labid", "id", "membercode", "userId", "userID"}) {
            JSONObject found = store.find(kind, field, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Who answers a chat about the subject: its owner (a product's supplier), an engineer user; else customer service. */
    private String owner(String type, String id, JSONObject subject) throws ApiException {
        String owner = subject == null ? null : first(subject, OWNER);
        if (owner == null && subject != null && subject.get("supplierID") != null) {
            JSONObject supplier = store.find("suppliers", "supplierId", subject.get("supplierID"));
            owner = supplier == null ? null : first(supplier, OWNER);
        }
        if (owner == null && "2".equals(type)) {
            owner = id;
        }
        if (owner == null || store.find("users", "userID", owner) == null) {
            owner = store.list("chatService").isEmpty() ? null : store.list("chatService").getJSONObject(0).getString("userID");
        }
        if (owner == null) {
            throw new ApiException("no one answers this chat");
        }
        return owner;
    }

    /** The user's side of the conversation with the partner, made when it is missing. */
    private JSONObject side(String user, String partner) {
        String pair = Math.min(Integer.parseInt(user), Integer.parseInt(partner)) + "-" + Math.max(Integer.parseInt(user), Integer.parseInt(partner));
        List<JSONObject> found = store.where("chats", c -> user.equals(c.getString("pongobossUserID")) && pair.equals(c.getString("pair")));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JSONObject side = new JSONObject();
        side.put("intChatID", String.valueOf(store.nextId("chats", "intChatID")));
        side.put("pongobossUserID", user);
        side.put("chatuserid", partner);
        side.put("pair", pair);
        side.put("intChatMessNoReadCount", "0");
        side.put("mTopping", false);
        return store.add("chats", null, side);
    }

    /** Sets what the conversation is about now. */
    private static void about(JSONObject side, String type, String id, String number, JSONObject subject) {
        side.put("chattype", type);
        side.put("intProID", id);
        side.put("strProNumber", number);
        if (subject != null) {
            side.put("strPRoNAme", first(subject, TITLE));
            side.put("strPRoXinghao", first(subject, MODEL));
            side.put("strPRoImgurl", first(subject, PICTURE));
            side.put("supplytype", subject.getString("c_publish_type"));
        }
    }

    private JSONObject side(String chatId) throws ApiException {
        JSONObject side = store.find("chats", "intChatID", chatId);
        if (side == null) {
            throw new ApiException("no such conversation");
        }
        return side;
    }

    /** A side that must belong to the user. */
    private JSONObject ownSide(String chatId, String user) throws ApiException {
        JSONObject side = side(chatId);
        if (!side.getString("pongobossUserID").equals(user)) {
            throw new ApiException("this conversation is not yours");
        }
        return side;
    }

    private String user(String id) throws ApiException {
        if (id == null || store.find("users", "userID", id) == null) {
            throw new ApiException("please sign in first");
        }
        return id;
    }

    private static String first(JSONObject record, String[] fields) {
        for (String field : fields) {
            String value = record.getString(field);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
