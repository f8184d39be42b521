package com.tg.dsp.model.model;

/**
 * A to-do's approval flow; same reply as the contract approval history.
 */
public class UserToDoApprovalInfoModel extends ContractApprovalHistoryModel {
}
