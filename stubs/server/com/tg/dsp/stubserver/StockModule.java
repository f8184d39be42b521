package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Product stock and receiving into stock (seed/stock.json): stocks (one per batch and warehouse),
 * materialDetails (the detail page's extras and the store's product ids of a material of the
 * materials table), allocateApplies (transfer requests), instocks (instock orders; attachFile is
 * filled once their photos are uploaded; the server holds the seeded ones) and their
 * instockDetails. Rows name their material and warehouse, whose fields are joined in. Also the
 * store's product id lookup, in the store's format.
 */
public class StockModule implements Module {

    @Override
    public void register(StubServer server) {
        server.holdImages("instocks");
        server.route("/wms/stock/doQueryStockWithPageBySelectCondition.json",
                r -> StubServer.page(StubServer.filter(joined(server, "stocks"), r.obj()), r.obj()));
        server.route("/dms/materialInfo/doQueryViewQuery.json", r -> StubServer.page(server.table("materials").stream()
                .filter(m -> m.getString("materialCode").equals(r.obj().getString("materialCode")))
                .map(m -> {
                    JSONObject row = (JSONObject) m.clone();
                    row.put("imageUrlList", List.of());
                    JSONObject extra = server.find("materialDetails", "materialCode", m.get("materialCode"));
                    row.putAll(extra == null ? new JSONObject() : extra);
                    return row;
                }).collect(Collectors.toList()), r.obj()));
        server.route("/oms/allocateApply/doAddSelfAllocateApply.json", r -> allocate(server, r.obj()));
        server.plainRoute("/openapi/goods/get_productid_bycode", r -> {
            JSONObject extra = server.find("materialDetails", "materialCode", r.query.get("material_code"));
            JSONArray ids = extra == null ? new JSONArray() : extra.getJSONArray("storeProductIds");
            JSONObject answer = new JSONObject();
            answer.put("result", ids.isEmpty() ? "failure" : "success");
            answer.put("msg", ids.isEmpty() ? "商城暂无该商品" : "");
            answer.put("data", ids);
            return answer;
        });

        server.route("/wms/instock/doQueryInstockWithPageBySelectCondition.json",
                r -> StubServer.page(StubServer.filter(joined(server, "instocks"), r.obj()), r.obj()));
        server.route("/wms/instock/doQueryInstockDetail.json", r -> joined(server, "instockDetails").stream()
                .filter(d -> d.getString("instockId").equals(r.obj().getString("id"))).collect(Collectors.toList()));
        server.route("/scm/doUploadFileInstock.json", r -> {
            instock(server, r.query.get("instockId"));
            return r.filesJson();
        });
        server.route("/wms/instock/doUpdate.json", r -> {
            JSONObject order = instock(server, r.obj().getString("instockId"));
            order.put("attachFile", r.obj().getString("attachFile"));
            return order.getString("attachFile");
        });
    }

    /** Records the transfer request when the two warehouses differ and the out warehouse has the quantity free. */
    private static JSONObject allocate(StubServer server, JSONObject data) {
        JSONObject form = data.getJSONObject("allocateApplyForm");
        String out = form.getString("outWarehouseId");
        if (out == null || out.equals(form.getString("inWarehouseId"))) {
            throw new StubServer.Fail("调出仓库与调入仓库不能相同");
        }
        JSONArray lines = data.getJSONArray("allocateDetailCusVOs");
        for (JSONObject line : lines.toJavaList(JSONObject.class)) {
            BigDecimal want;
            try {
                want = new BigDecimal(line.getString("allocateApplyNumber"));
            } catch (RuntimeException e) {
                want = BigDecimal.ZERO;
            }
            if (want.signum() <= 0) {
                throw new StubServer.Fail("请输入正确的调拨数量");
            }
            BigDecimal free = server.table("stocks").stream()
                    .filter(s -> out.equals(s.getString("warehouseId")) && s.getString("materialCode").equals(line.getString("materialCode")))
                    .map(s -> s.getBigDecimal("stockNumber").subtract(s.getBigDecimal("freezeNumber")))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            if (want.compareTo(free) > 0) {
                throw new StubServer.Fail("调拨数量超出可用库存（" + free.stripTrailingZeros().toPlainString() + "）");
            }
        }
        JSONObject apply = new JSONObject(form);
        apply.put("allocateApplyId", "AA" + (server.table("allocateApplies").size() + 1));
        apply.put("allocateApplyStatusCode", "00");
        apply.put("allocateDetailCusVOs", lines);
        server.table("allocateApplies").add(apply);
        return apply;
    }

    private static JSONObject instock(StubServer server, String instockId) {
        return server.require("instocks", "instockId", instockId, "入库单不存在");
    }

    /** Copies of the table's records with the fields of their material and warehouse added. */
    private static List<JSONObject> joined(StubServer server, String table) {
        return server.table(table).stream().map(record -> {
            JSONObject row = new JSONObject();
            JSONObject material = server.find("materials", "materialCode", record.get("materialCode"));
            JSONObject warehouse = server.find("warehouses", "warehouseId", record.get("warehouseId"));
            row.putAll(material == null ? new JSONObject() : StubServer.pick(material, "materialId", "materialCode", "materialName",
                    "materialPropertyFixed", "brandId", "brandCode", "brandName", "unitId", "unitCode", "unitName"));
            row.putAll(warehouse == null ? new JSONObject() : StubServer.pick(warehouse, "warehouseId", "warehouseCode", "warehouseName"));
            row.putAll(record);
            return row;
        }).collect(Collectors.toList());
    }
}
