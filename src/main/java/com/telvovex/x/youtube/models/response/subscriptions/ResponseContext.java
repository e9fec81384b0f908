/*
 * Declares no fields; every key of this object is ignored.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

public class ResponseContext{
}
