package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

/**
 * The users' to-dos (seed/todo.json: table todos, each with the userId it waits on and todoStatus,
 * 0 = open).
 */
public class TodoModule implements Module {

    @Override
    public void register(StubServer server) {
        server.route("/wfs/wfTodo/doQueryLoginUserTodoWithPage.json", r -> {
            JSONObject data = r.obj();
            String flowType = data.getString("flowType");
            return StubServer.page(server.table("todos").stream()
                    .filter(t -> t.getString("userId").equals(r.user.getString("userId")))
                    .filter(t -> data.get("todoStatus") == null || t.getString("todoStatus").equals(data.getString("todoStatus")))
                    // The contract timeline sends the contract number as flowType.
                    .filter(t -> flowType == null || flowType.isEmpty() || flowType.equals(t.getString("runtimeBillNo")))
                    .collect(Collectors.toList()), data);
        });
    }
}
