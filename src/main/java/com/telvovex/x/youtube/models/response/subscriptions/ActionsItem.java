/*
 * One action from a signal service endpoint, carrying a click tracking string with a feedback
 * action, a signal action or both; each object field stays null unless its key appears, so callers
 * test both getters.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ActionsItem{

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("sendFeedbackAction")
	private SendFeedbackAction sendFeedbackAction;

	@SerializedName("signalAction")
	private SignalAction signalAction;

	public String getClickTrackingParams() {
		return clickTrackingParams;
	}

	public SignalAction getSignalAction() {
		return signalAction;
	}

	public SendFeedbackAction getSendFeedbackAction() {
		return sendFeedbackAction;
	}
}
