package jxzn.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Orders and purchase contracts, kept per user. "orders" holds OrderSetModel records plus the owner's userId;
 * "contracts" holds ContractGetModel and PurchaseOrderDetailsGetModel fields in one record plus the owner's
 * pongobossUserId.
 */
final class OrderApi extends Api {

    /** Contracts per page of getUserpurcontracts, which names no page size. */
    static final int CONTRACT_PAGE = 10;

    OrderApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/api/new/order/list", this::orderList);
        routes.add("/ashx/user/userpurcontracts.ashx", this::contracts);
        routes.add("/ashx/user/purcontractsInfo.ashx", this::contractInfo);
    }

    /** One page of the signed-in user's orders of one state (status 0: all). */
    private Object orderList(Request r) throws ApiException {
        if (r.userId == null || r.userId.isBlank()) {
            throw new ApiException("please sign in first");
        }
        int status = r.intParam("status", 0);
        List<JSONObject> mine = store.where("orders", o -> r.userId.equals(o.getString("userId"))
                && (status == 0 || status == o.getIntValue("state")));
        JSONObject answer = new JSONObject();
        answer.put("items", Store.page(mine, r.intParam("pageIndex", 1), r.intParam("pageSize", 10)));
        return answer;
    }

    /** One page of the user's contracts of one state (ContractSetModel; caigouStatic -1: all). */
    private Object contracts(Request r) throws ApiException {
        String user = r.require("pongobossUserId", "please sign in first");
        String state = r.param("caigouStatic");
        List<JSONObject> mine = store.where("contracts", c -> user.equals(c.getString("pongobossUserId"))
                && (state == null || "-1".equals(state) || state.equals(c.getString("intCaigouHetongStatic"))));
        return Store.page(mine, r.intParam("proDataPage", 1), CONTRACT_PAGE);
    }

    /** One of the user's contracts with its goods (PurchaseOrderDetailsSetModel). */
    private Object contractInfo(Request r) throws ApiException {
        String user = r.require("pongobossUserid", "please sign in first");
        JSONObject contract = store.find("contracts", "jPurcontractId", r.require("purcontractId", "the contract is missing"));
        if (contract == null || !user.equals(contract.getString("pongobossUserId"))) {
            throw new ApiException("no such contract");
        }
        JSONObject answer = (JSONObject) contract.clone();
        answer.put("strJ_PurcontractNum", contract.getString("j_PurcontractNum"));
        return answer;
    }
}
