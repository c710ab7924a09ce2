/*
 * Part of the backend stand-in (see BackendStub): message lists, consultation room members and
 * managers, common phrases, feedback, help sorts, the health page, file uploads (kept in the store,
 * read back from the address handed out); and two outside services the
 * app talks to, which can't be had here: the AI assistant (Coze chat API: its answer, a summary
 * of the question, streamed as server-sent events), the group chat webhook (keeps what it gets) and
 * the cloud storage that files are uploaded to (keeps each file under its key).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public final class MessageRoutes {

    private static final String[] FEEDBACK_TYPES = {"", "药品反馈", "功能反馈", "其他反馈"};

    public static void install(BackendStub backend) throws Exception {
        backend.seed("seed-messages.json");
        ObjectNode store = backend.store;

        backend.route("POST", "sxx/message/list", request -> {
            String me = me(backend, request);
            List<JsonNode> found = filter(store.withArray("messages"),
                    m -> m.path("businessType").asText().equals(request.param("businessType")) && m.path("doctorId").asText().equals(me));
            ObjectNode page = page(found, request.param("pageNo"), request.param("pageSize"), "list");
            // this list comes as the envelope's data with its total beside it
            ObjectNode envelope = BackendStub.JSON.createObjectNode().put("status", BackendStub.OK).put("msg", "success");
            envelope.set("data", page.get("list"));
            envelope.put("total", page.get("total").asInt());
            return (BackendStub.Raw) exchange -> {
                byte[] bytes = BackendStub.JSON.writeValueAsBytes(envelope);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            };
        });

        // The real chat service hands the question to a configured bot and streams that bot's
        // reply. This stub ignores the bot and every other request field. It reads only the
        // content of the last entry in additional_messages and answers with a fixed-form summary
        // built from that text.
        backend.route("POST", "v3/chat", request -> {
            JsonNode messages = request.body.path("additional_messages");
            String question = messages.path(messages.size() - 1).path("content").asText();
            return (BackendStub.Raw) exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    streamAnswer(out, question);
                }
            };
        });

        // The real group chat webhook checks the key in its address and answers with an errcode
        // and errmsg body. This stub checks no key. It stores only text.content, so a markdown or
        // other message type is kept with empty content.
        backend.route("POST", "cgi-bin/webhook/send", request -> {
            ObjectNode message = store.withArray("webhookMessages").addObject();
            message.put("msgtype", request.param("msgtype"));
            message.put("content", request.body.path("text").path("content").asText());
            return null;
        });

        backend.route("POST", "sxx/uas/UserBasicMS/doctor/getAllPlatformDoctorInfo", request -> {
            String keyword = String.valueOf(request.param("keyword"));
            return page(filter(store.withArray("platformDoctors"), d -> d.path("doctorName").asText().contains(keyword)),
                    request.param("page"), request.param("pageSize"), "list");
        });

        backend.route("POST", "sxx/aas/aas/cloudGroup/joinGroup", request -> {
            String groupId = request.param("groupId");
            String verifyMsg = request.param("verifyMsg");
            for (JsonNode member : request.body.path("members")) {
                ObjectNode row = store.withArray(verifyMsg == null ? "cloudGroupMembers" : "cloudGroupApplies").addObject();
                row.put("groupId", groupId).put("doctorId", member.path("memberAccount").asText())
                        .put("ownerAccount", member.path("memberAccount").asText())
                        .put("doctorName", member.path("nameCard").asText())
                        .put("doctorAvatar", member.path("headUrl").asText()).put("manager", false);
                if (verifyMsg != null) row.put("verifyMsg", verifyMsg);
            }
            return null;
        });

        backend.route("POST", "sxx/aas/aas/cloudGroup/manage/list", request -> page(
                filter(store.withArray("cloudGroupMembers"), m -> m.path("groupId").asText().equals(request.param("groupId"))
                        && m.path("manager").asBoolean()), request.param("page"), request.param("pageSize"), "list"));

        backend.route("POST", "sxx/aas/aas/cloudGroup/cancel/manage", request -> cancelManagers(store, request));

        backend.route("GET", "sxx/aas/aas/commonPhrases/title/list", request -> store.withArray("phraseTitles"));

        backend.route("POST", "sxx/aas/aas/commonPhrases/content/list", request -> page(
                filter(store.withArray("phrases"), p -> p.path("titleId").asText().equals(request.param("titleId"))
                        && p.path("doctorId").asText().equals(me(backend, request))),
                request.param("page"), request.param("pageSize"), "records"));

        backend.route("POST", "sxx/aas/aas/commonPhrases/content/add", request -> {
            String content = request.param("content");
            if (content == null || content.isBlank()) throw new BackendStub.Failure(400, "常用语不能为空");
            store.withArray("phrases").addObject().put("id", nextId(store.withArray("phrases")))
                    .put("titleId", Integer.parseInt(request.param("titleId"))).put("content", content)
                    .put("doctorId", me(backend, request));
            return null;
        });

        backend.route("POST", "sxx/aas/aas/commonPhrases/content/update", request -> {
            ((ObjectNode) ownPhrase(backend, request)).put("content", request.param("content"));
            return null;
        });

        backend.route("GET", "sxx/aas/aas/commonPhrases/content/del", request -> {
            JsonNode phrase = ownPhrase(backend, request);
            ArrayNode phrases = store.withArray("phrases");
            for (int i = 0; i < phrases.size(); i++) {
                if (phrases.get(i) == phrase) phrases.remove(i);
            }
            return null;
        });

        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/feedback/app/add", request -> {
            int mold = Integer.parseInt(request.param("mold"));
            String description = request.param("description");
            if (description == null || description.isBlank()) throw new BackendStub.Failure(400, "反馈内容不能为空");
            ArrayNode feedbacks = store.withArray("feedbacks");
            ObjectNode feedback = feedbacks.insertObject(0);
            feedback.put("id", nextId(feedbacks)).put("doctorId", me(backend, request)).put("mold", mold).put("moldName", FEEDBACK_TYPES[mold])
                    .put("description", description).putNull("handleTime").putNull("opinion")
                    .put("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            feedback.set("img", request.body.has("img") ? request.body.get("img") : feedback.arrayNode());
            return null;
        });

        // uploads: an address for a file of a scene and suffix, where it is put, and read from afterwards
        backend.route("POST", "sxx/common/cos/upload-url", request -> {
            String key = request.param("scene") + "/" + UUID.randomUUID() + "." + request.param("suffix");
            String url = backend.baseUrl() + "sxx/common/cos/file?key=" + key;
            store.withArray("cosFiles").addObject().put("key", key).put("url", url);
            return BackendStub.JSON.createObjectNode().put("url", url).put("returnUrl", url);
        });

        // The real storage also keeps the uploaded file's content type. This stub keeps only the
        // bytes and their size, and the GET route below sends the file back with no Content-Type
        // header.
        backend.route("PUT", "sxx/common/cos/file", request -> {
            JsonNode file = backend.find("cosFiles", "key", request.param("key"));
            if (file == null) throw new BackendStub.Failure(404, "上传地址不存在");
            ((ObjectNode) file).put("size", request.bytes.length).put("data", request.bytes);
            return null;
        });

        backend.route("GET", "sxx/common/cos/file", request -> {
            JsonNode file = backend.find("cosFiles", "key", request.param("key"));
            if (file == null || !file.has("data")) throw new BackendStub.Failure(404, "文件不存在");
            byte[] bytes = file.path("data").binaryValue();
            return (BackendStub.Raw) exchange -> {
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            };
        });

        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/feedback/list", request ->
                page(filter(store.withArray("feedbacks"), f -> f.path("doctorId").asText().equals(me(backend, request))), request.param("page"), request.param("pageSize"), "list"));

        backend.route("GET", "sxx/xuas/XuserBasicMS/doctor/feedback/detail", request -> {
            JsonNode feedback = backend.find("feedbacks", "id", request.param("id"));
            if (feedback == null || !feedback.path("doctorId").asText().equals(me(backend, request))) throw new BackendStub.Failure(404, "反馈不存在");
            return feedback;
        });

        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/apply/help/sort/app/list", request ->
                page(filter(store.withArray("helpSorts"), s -> true), request.param("page"), request.param("pageSize"), "list"));

        backend.route("POST", "sxx/information/list", request -> page(filter(store.withArray("information"),
                        i -> (request.param("infoType") == null || i.path("infoType").asText().equals(request.param("infoType")))
                                && (request.param("toppingStatus") == null || i.path("toppingStatus").asText().equals(request.param("toppingStatus")))
                                // the request organisation's own items; a request without one keeps all
                                && (request.param("organizationId") == null || request.param("organizationId").isEmpty()
                                        || i.path("organizationId").asText().equals(request.param("organizationId")))),
                request.param("page"), request.param("pageSize"), "list"));

        backend.route("POST", "sxx/information/hot-conversations", request ->
                page(filter(store.withArray("hotConversations"), h -> true), request.param("page"), request.param("pageSize"), "list"));

        backend.route("POST", "sxx/mdas/MediaDomainMS/doctor/banner/list", request -> filter(store.withArray("banners"),
                b -> b.path("bannerLocation").asText().equals(request.param("bannerLocation"))));
    }

    /**
     * The assistant's answer in the chat API's stream: the reasoning, then the answer (a summary of
     * the question's sentences) in small deltas, the completed message, and the end of the chat.
     */
    static void streamAnswer(OutputStream out, String question) throws java.io.IOException {
        String chatId = UUID.randomUUID().toString();
        String[] sentences = question.split("(?<=[。！？!?；;])");
        StringBuilder answer = new StringBuilder("### 问题摘要\n");
        for (int i = 0; i < sentences.length && i < 5; i++) {
            if (!sentences[i].isBlank()) answer.append("- ").append(sentences[i].trim()).append('\n');
        }
        answer.append("\n共 ").append(sentences.length).append(" 句，").append(question.length()).append(" 字。");
        String reasoning = "问题共 " + question.length() + " 字，先归纳前 " + Math.min(5, sentences.length) + " 句的要点。";
        // In the real chat stream, the chat.created and chat.completed events carry a chat object
        // with its id, conversation id and status. This stub sends the same message-shaped object
        // it uses for the deltas, with an empty type and content.
        event(out, "conversation.chat.created", message(chatId, "", "", null));
        event(out, "conversation.message.delta", message(chatId, "answer", "", reasoning));
        String text = answer.toString();
        for (int i = 0; i < text.length(); i += 8) {
            event(out, "conversation.message.delta", message(chatId, "answer", text.substring(i, Math.min(text.length(), i + 8)), null));
        }
        event(out, "conversation.message.completed", message(chatId, "answer", text, reasoning));
        event(out, "conversation.chat.completed", message(chatId, "", "", null));
        out.write("event:done\ndata:\"[DONE]\"\n\n".getBytes(StandardCharsets.UTF_8));
    }

    private static ObjectNode message(String chatId, String type, String content, String reasoning) {
        ObjectNode node = BackendStub.JSON.createObjectNode().put("chat_id", chatId).put("conversation_id", chatId)
                .put("role", "assistant").put("type", type).put("content", content).put("content_type", "text");
        if (reasoning != null) node.put("reasoning_content", reasoning);
        return node;
    }

    private static void event(OutputStream out, String name, JsonNode data) throws java.io.IOException {
        out.write(("event:" + name + "\ndata:" + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static Object cancelManagers(ObjectNode store, BackendStub.Request request) {
        List<String> accounts = new ArrayList<>();
        request.body.path("memberAccounts").forEach(a -> accounts.add(a.asText()));
        for (JsonNode m : store.withArray("cloudGroupMembers")) {
            if (m.path("groupId").asText().equals(request.param("groupId")) && accounts.contains(m.path("ownerAccount").asText())) {
                ((ObjectNode) m).put("manager", false);
            }
        }
        return null;
    }

    /** The id of the request's doctor; null for an unknown token (then nothing is theirs). */
    private static String me(BackendStub backend, BackendStub.Request request) {
        JsonNode doctor = backend.doctor(request);
        return doctor == null ? null : doctor.path("doctorId").asText();
    }

    /** The phrase of the request's id, when it is the request doctor's own. */
    private static JsonNode ownPhrase(BackendStub backend, BackendStub.Request request) throws BackendStub.Failure {
        String me = me(backend, request);
        for (JsonNode phrase : backend.store.withArray("phrases")) {
            if (phrase.path("id").asText().equals(request.param("id")) && phrase.path("doctorId").asText().equals(me)) return phrase;
        }
        throw new BackendStub.Failure(404, "常用语不存在");
    }

    private static List<JsonNode> filter(ArrayNode items, Predicate<JsonNode> keep) {
        List<JsonNode> found = new ArrayList<>();
        items.forEach(item -> {
            if (keep.test(item)) found.add(item);
        });
        return found;
    }

    /** One page (1-based; 20 a page unless given) of the items, under the given name, with the total. */
    private static ObjectNode page(List<JsonNode> items, String page, String pageSize, String name) {
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize);
        int from = Math.min(items.size(), ((page == null ? 1 : Integer.parseInt(page)) - 1) * size);
        ObjectNode result = BackendStub.JSON.createObjectNode();
        result.putArray(name).addAll(items.subList(from, Math.min(items.size(), from + size)));
        result.put("total", items.size()).put("page", page == null ? 1 : Integer.parseInt(page));
        return result;
    }

    private static int nextId(ArrayNode items) {
        int max = 0;
        for (JsonNode item : items) max = Math.max(max, item.path("id").asInt());
        return max + 1;
    }
}
