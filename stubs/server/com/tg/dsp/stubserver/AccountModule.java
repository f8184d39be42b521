package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

/**
 * Login, users, warehouses and the customer name search (seed/account.json: tables users, whose
 * userPassword is the MD5 the app sends, warehouses and customers).
 */
public class AccountModule implements Module {

    @Override
    public void register(StubServer server) {
        server.openRoute("/scm/system/login.json", r -> {
            JSONObject user = server.find("users", "userLogin", r.obj().getString("userLogin"));
            if (user == null || !user.getString("userPassword").equals(r.obj().getString("userPassword"))) {
                throw new StubServer.Fail("用户名或密码错误");
            }
            JSONObject answer = new JSONObject();
            answer.put("flag", true);
            answer.put("token", server.issueToken(user));
            answer.put("user", loginUser(server, user));
            return answer;
        });
        server.route("/dms/warehouse/doQueryByConditionWithPage.json",
                r -> StubServer.page(StubServer.filter(server.table("warehouses"), r.obj()), r.obj()));
        server.route("/scm/sysUser/doQueryByCondition.json", r -> StubServer.page(server.table("users").stream()
                .map(u -> StubServer.pick(u, "userId", "userCode", "userName")).collect(Collectors.toList()), r.obj()));
        server.route("/dms/customerInfo/doQueryMainWithPage.json", r -> {
            String name = r.obj().getString("customerName");
            return StubServer.page(server.table("customers").stream()
                    .filter(c -> name == null || c.getString("customerName").contains(name))
                    .collect(Collectors.toList()), r.obj());
        });
    }

    private static JSONObject loginUser(StubServer server, JSONObject user) {
        JSONObject answer = StubServer.pick(user, "userId", "userCode", "userName", "userPositionName",
                "departmentCode", "departmentId", "departmentName");
        answer.put("warehouseList", user.getJSONArray("warehouseIds").stream()
                .map(id -> StubServer.pick(server.find("warehouses", "warehouseId", id), "warehouseCode", "warehouseId", "warehouseName"))
                .collect(Collectors.toList()));
        return answer;
    }
}
