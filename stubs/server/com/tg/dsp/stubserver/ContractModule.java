package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Purchase contracts (seed/contract.json: table contracts, with their product lines and payment
 * terms; contractFileUrl names the contract's PDF, written at start into the folder served under
 * /file/). Statuses: 00 free, 10 in approval, 20 approved, 21 waiting for our signature (e-signing
 * started), 25 waiting for the supplier's, 30 cancelled, 40 signed, 90 to archive. Approvals run in
 * TodoModule's workflow, which calls back when one ends.
 */
public class ContractModule implements Module {

    private static final Map<String, String> NAMES = Map.of("00", "自由", "10", "审批中", "20", "审批通过",
            "21", "待我方签署", "25", "待供应商签署", "30", "已作废", "40", "签署完成", "90", "待归档");

    @Override
    public void register(StubServer server) {
        for (JSONObject contract : server.table("contracts")) {
            if (contract.getString("contractFileUrl") != null) {
                write(server, contract);
            }
        }
        server.table("runtimes").stream().filter(t -> t.get("snapshot") == null)
                .forEach(t -> t.put("snapshot", server.find("contracts", "purchaseContractId", t.getString("runtimeBillId")).clone()));
        server.route("/cms/purchaseContract/doQueryMainWithPage.json", r -> {
            JSONObject data = r.obj();
            String marker = data.getString("markerName");
            String status = data.getString("contractStatusCode");
            String no = data.getString("purchaseContractNo");
            String name = data.getString("purchaseContractName");
            return StubServer.page(server.table("contracts").stream()
                    .filter(c -> marker == null || marker.isEmpty() || marker.equals(c.getString("markerName")))
                    .filter(c -> status == null || status.isEmpty() || Arrays.stream(status.split(","))
                            .anyMatch(s -> s.trim().equals(c.getString("purchaseContractStatusCode"))))
                    .filter(c -> no == null || c.getString("purchaseContractNo").contains(no))
                    .filter(c -> name == null || c.getString("purchaseContractName").contains(name)
                            || c.getString("supplierName").contains(data.getString("supplierName")))
                    .sorted(Comparator.comparing((JSONObject c) -> c.getLongValue("markerDate")).reversed())
                    .collect(Collectors.toList()), data);
        });
        server.route("/cms/purchaseContract/doGetMain.json", r -> contract(server, "purchaseContractId", r.obj().getString("id")));
        server.route("/cms/purchaseContract/doApplyForApp.json", r -> {
            JSONObject contract = contract(server, "purchaseContractId", r.obj().getString("businessId"));
            change(contract, "00", "10", "审批中");
            TodoModule.start(server, r.user, r.obj().getString("entityCode"), contract.getString("purchaseContractId"),
                    contract.getString("purchaseContractNo"), "采购合同审批：" + contract.getString("purchaseContractName"),
                    contract.clone());
            return contract.getString("purchaseContractId");
        });
        server.route("/cms/purchaseContract/doSaveAndUpdate.json", r -> {
            String reason = r.obj().getString("cancelReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new StubServer.Fail("请输入取消理由");
            }
            JSONObject contract = contract(server, "purchaseContractId", r.obj().getString("purchaseContractId"));
            change(contract, "20,21", "30", null);
            contract.put("cancelReason", reason);
            return contract.getString("purchaseContractId");
        });
        // E-signing by the signing service: V1 for an approved contract, V2 straight from a free one.
        server.route("/cms/eSign/createFlowOneStep.json",
                r -> change(contract(server, "purchaseContractNo", r.obj().getString("purchaseContractNo")), "20", "21", null));
        server.route("/cms/eSign/createFlowOneStepNew.json",
                r -> change(contract(server, "purchaseContractNo", r.obj().getString("purchaseContractNo")), "00", "21", null));
        server.route("/cms/contractFile/doSelectByMaterialSetId.json", r -> server.table("contracts").stream()
                .filter(c -> c.getString("purchaseContractNo").equals(r.obj().getString("contractNo")) && c.getString("contractFileUrl") != null)
                .map(c -> StubServer.pick(c, "contractFileUrl")).collect(Collectors.toList()));
    }

    /** The end of a document's approval: the contract, if it is one, moves on or back. */
    static void decided(StubServer server, String purchaseContractId, String status, String approveStatusName) {
        JSONObject contract = server.find("contracts", "purchaseContractId", purchaseContractId);
        if (contract != null) {
            change(contract, "10", status, approveStatusName);
        }
    }

    private static JSONObject contract(StubServer server, String field, String value) {
        return server.require("contracts", field, value, "合同不存在");
    }

    /** Moves the contract from one of the given statuses to the new one. */
    private static JSONObject change(JSONObject contract, String from, String to, String approveStatusName) {
        if (!Arrays.asList(from.split(",")).contains(contract.getString("purchaseContractStatusCode"))) {
            throw new StubServer.Fail("合同当前状态为" + contract.getString("purchaseContractStatusName") + "，不能执行此操作");
        }
        contract.put("purchaseContractStatusCode", to);
        contract.put("purchaseContractStatusName", NAMES.get(to));
        if (approveStatusName != null) {
            contract.put("approveStatusName", approveStatusName);
        }
        contract.put("updateTime", System.currentTimeMillis());
        return contract;
    }

    /** A one-page PDF naming the contract. */
    private static void write(StubServer server, JSONObject contract) {
        String text = "BT /F1 16 Tf 72 720 Td (Purchase contract " + contract.getString("purchaseContractNo") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(pdf.indexOf("xref")).append("\n%%EOF\n");
        try {
            Files.write(server.fileDir().resolve(contract.getString("contractFileUrl")), pdf.toString().getBytes(StandardCharsets.US_ASCII))
                    .toFile().deleteOnExit();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
