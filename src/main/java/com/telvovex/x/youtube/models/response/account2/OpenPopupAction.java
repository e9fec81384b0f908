package com.telvovex.x.youtube.models.response.account2;

/**
 * Only the popup type is mapped; the popup itself is not read from this response.
 */
public class OpenPopupAction{
}
