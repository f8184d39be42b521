package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The users' to-dos and the approval workflow (seed/todo.json): table todos, each with the userId
 * it waits on and todoStatus (0 open, 1 done); runtimes, one approval run of a document (runtimeBillId)
 * with runtimeStatus (1 running, 2 approved, 3 rejected), its nodes (isRunning 0 done, 1 current,
 * 2 to come; approverList), the snapshot of the document and the opinions given; flows, the nodes
 * a new run of an entityCode starts with. Every current-node approver has an open to-do.
 */
public class TodoModule implements Module {

    @Override
    public void register(StubServer server) {
        server.route("/wfs/wfTodo/doQueryLoginUserTodoWithPage.json", r -> {
            JSONObject data = r.obj();
            String billNo = data.getString("flowType");
            return StubServer.page(server.table("todos").stream()
                    .filter(t -> t.getString("userId").equals(r.user.getString("userId")))
                    .filter(t -> data.get("todoStatus") == null || t.getString("todoStatus").equals(data.getString("todoStatus")))
                    // flowType names the document: the contract timeline asks for its contract's to-do.
                    .filter(t -> billNo == null || billNo.isEmpty() || billNo.equals(t.getString("runtimeBillNo")))
                    .sorted(Comparator.comparing((JSONObject t) -> t.getLongValue("createTime")).reversed())
                    .collect(Collectors.toList()), data);
        });
        server.route("/wfs/workflow/doQueryRuntimeFlow.json", r -> {
            JSONObject runtime = server.require("runtimes", "runtimeId", r.obj().getString("runtimeId"), "审批流程不存在");
            JSONArray nodes = runtime.getJSONArray("nodes");
            return nodes.stream().map(o -> {
                JSONObject node = StubServer.pick((JSONObject) o, "flowName", "isRunning");
                node.put("runtimeId", runtime.getString("runtimeId"));
                node.put("runtimeFlowId", runtime.getString("runtimeId") + "-" + (nodes.indexOf(o) + 1));
                node.put("approverList", ((JSONObject) o).getJSONArray("approverList").stream().map(a -> {
                    JSONObject approver = StubServer.pick((JSONObject) a, "userId", "userName");
                    approver.put("todoFlag", node.getString("isRunning").equals("1"));
                    return approver;
                }).collect(Collectors.toList()));
                return node;
            }).collect(Collectors.toList());
        });
        server.route("/wfs/snapshot/doGetByRuntimeId.json", r -> {
            JSONObject runtime = server.require("runtimes", "runtimeId", r.obj().getString("id"), "单据快照不存在");
            JSONObject answer = new JSONObject();
            answer.put("snapshotEntity", JSON.toJSONString(runtime.get("snapshot")));
            return answer;
        });
        server.route("/wfs/workflow/doQueryNextNodeApproverWhenApprove.json", r -> {
            JSONArray nodes = running(server, r.obj().getString("businessId")).getJSONArray("nodes");
            int at = current(nodes);
            return at + 1 < nodes.size() ? nodes.getJSONObject(at + 1).getJSONArray("approverList") : List.of();
        });
        server.route("/cms/purchaseContract/doApprove.json", r -> act(server, r, "approve"));
        server.route("/cms/purchaseContract/doRejectOne.json", r -> act(server, r, "rejectOne"));
        server.route("/fbs/purchaseAdjustCus/doRejectOne.json", r -> act(server, r, "rejectOne"));
        server.route("/cms/purchaseContract/doRejectAll.json", r -> act(server, r, "rejectAll"));
    }

    /** Starts a run of the entity's flow for the document: its first node is current. */
    static void start(StubServer server, JSONObject user, String entityCode, String billId, String billNo, String title, Object snapshot) {
        JSONObject flow = server.find("flows", "entityCode", entityCode);
        JSONObject runtime = new JSONObject();
        runtime.put("runtimeId", String.format("RT%03d", server.table("runtimes").size() + 1));
        runtime.put("runtimeBillId", billId);
        runtime.put("runtimeBillNo", billNo);
        runtime.put("entityCode", entityCode);
        runtime.put("todoTitle", title);
        runtime.put("submitDepartmentName", user.getString("departmentName"));
        runtime.put("runtimeStatus", "1");
        runtime.put("nodes", JSON.parseArray(flow.getJSONArray("nodes").toJSONString()));
        runtime.put("snapshot", snapshot);
        server.table("runtimes").add(runtime);
        enter(server, runtime, 0, user);
    }

    /** One decision of the current node's approver, with its comment (required for rejects). */
    private static Object act(StubServer server, StubServer.Request r, String action) {
        String businessId = r.obj().getString("businessId");
        String comment = r.obj().getString("comment");
        JSONObject runtime = running(server, businessId);
        JSONArray nodes = runtime.getJSONArray("nodes");
        int at = current(nodes);
        if (nodes.getJSONObject(at).getJSONArray("approverList").stream()
                .noneMatch(a -> ((JSONObject) a).getString("userId").equals(r.user.getString("userId")))) {
            throw new StubServer.Fail("您不是当前节点的审批人");
        }
        if (!action.equals("approve") && (comment == null || comment.trim().isEmpty())) {
            throw new StubServer.Fail("请输入驳回理由");
        }
        JSONObject opinion = new JSONObject();
        opinion.put("flowName", nodes.getJSONObject(at).getString("flowName"));
        opinion.put("userName", r.user.getString("userName"));
        opinion.put("action", action);
        opinion.put("comment", comment);
        opinion.put("time", System.currentTimeMillis());
        runtime.computeIfAbsent("opinions", k -> new JSONArray());
        runtime.getJSONArray("opinions").add(opinion);
        server.table("todos").stream().filter(t -> t.getString("runtimeId").equals(runtime.getString("runtimeId")))
                .forEach(t -> t.put("todoStatus", 1));
        if (action.equals("approve")) {
            nodes.getJSONObject(at).put("isRunning", "0");
            if (at + 1 < nodes.size()) {
                enter(server, runtime, at + 1, r.user);
            } else {
                runtime.put("runtimeStatus", "2");
                ContractModule.decided(server, businessId, "20", "审批通过");
            }
        } else if (action.equals("rejectOne") && at > 0) {
            nodes.getJSONObject(at).put("isRunning", "2");
            enter(server, runtime, at - 1, r.user);
        } else {
            nodes.forEach(n -> ((JSONObject) n).put("isRunning", "2"));
            runtime.put("runtimeStatus", "3");
            ContractModule.decided(server, businessId, "00", "已驳回");
        }
        return businessId;
    }

    /** Makes the node current and gives each of its approvers an open to-do, sent by the user. */
    private static void enter(StubServer server, JSONObject runtime, int at, JSONObject user) {
        JSONObject node = runtime.getJSONArray("nodes").getJSONObject(at);
        node.put("isRunning", "1");
        long now = System.currentTimeMillis();
        node.getJSONArray("approverList").forEach(a -> {
            JSONObject todo = StubServer.pick(runtime, "runtimeId", "runtimeBillId", "runtimeBillNo", "todoTitle", "entityCode", "submitDepartmentName");
            todo.put("userId", ((JSONObject) a).getString("userId"));
            todo.put("todoStatus", 0);
            todo.put("createTime", now);
            todo.put("updateTime", now);
            todo.put("updateUsername", user.getString("userName"));
            server.table("todos").add(todo);
        });
    }

    private static JSONObject running(StubServer server, String businessId) {
        return server.table("runtimes").stream()
                .filter(t -> t.getString("runtimeBillId").equals(businessId) && t.getString("runtimeStatus").equals("1"))
                .findFirst().orElseThrow(() -> new StubServer.Fail("该单据没有进行中的审批"));
    }

    private static int current(JSONArray nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.getJSONObject(i).getString("isRunning").equals("1")) {
                return i;
            }
        }
        throw new StubServer.Fail("该单据没有进行中的审批");
    }
}
