package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

/**
 * Stock counts (seed/inventory.json: stockCounts, status "00" open or "20" closed, and their lines
 * stockCountDetails, inventory = counted) and the warehouse magnifier (account.json warehouses).
 */
public class InventoryModule implements Module {

    @Override
    public void register(StubServer server) {
        server.route("scm/magnifier/doQueryMagnifier.json", r -> {
            if (!"warehouse".equals(r.obj().getString("switchKey"))) {
                throw new StubServer.Fail("不支持的查询类型");
            }
            String condition = r.obj().getString("condition");
            return server.table("warehouses").stream()
                    .filter(w -> condition == null || w.getString("warehouseName").contains(condition) || w.getString("warehouseCode").contains(condition))
                    .map(w -> {
                        JSONObject item = new JSONObject();
                        item.put("code", w.getString("warehouseCode"));
                        item.put("id", w.getString("warehouseId"));
                        item.put("name", w.getString("warehouseName"));
                        return item;
                    }).collect(Collectors.toList());
        });
        server.route("/wms/stockCount/doQueryStockCountWithPage.json", r -> {
            String warehouseId = r.obj().getString("warehouseId");
            return StubServer.page(server.table("stockCounts").stream()
                    .filter(c -> warehouseId == null || warehouseId.isEmpty() || warehouseId.equals(c.getString("warehouseId")))
                    .collect(Collectors.toList()), r.obj());
        });
        server.route("/wms/stockCount/doGetStockCount.json", r -> {
            JSONObject count = stockCount(server, r.obj().getString("id"));
            JSONObject answer = new JSONObject();
            answer.put("stockCount", count);
            answer.put("stockCountDetailCusList", server.table("stockCountDetails").stream()
                    .filter(d -> d.getString("stockCountId").equals(count.getString("stockCountId"))).collect(Collectors.toList()));
            return answer;
        });
        server.route("/wms/stockCount/doUpdateStockCount.json", r -> {
            JSONObject count = stockCount(server, r.obj().getJSONObject("stockCount").getString("stockCountId"));
            if (!"00".equals(count.getString("stockCountStatusCode"))) {
                throw new StubServer.Fail("该盘点单不可盘点");
            }
            for (Object item : r.obj().getJSONArray("stockCountDetailCusList")) {
                JSONObject in = (JSONObject) item;
                JSONObject line = server.find("stockCountDetails", "stockCountDetailId", in.getString("stockCountDetailId"));
                if (line == null || !line.getString("stockCountId").equals(count.getString("stockCountId"))) {
                    throw new StubServer.Fail("盘点明细不存在");
                }
                line.put("checkNumber", in.getDoubleValue("checkNumber"));
                line.put("adjustNumber", in.getDoubleValue("adjustNumber"));
                line.put("adjustReason", in.getString("adjustReason"));
                line.put("diffNumber", in.getDoubleValue("checkNumber") - line.getDoubleValue("stockNumber"));
                line.put("inventory", true);
            }
            return count.getString("stockCountId");
        });
    }

    private static JSONObject stockCount(StubServer server, String id) {
        return server.require("stockCounts", "stockCountId", id, "盘点单不存在");
    }
}
