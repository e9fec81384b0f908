/*
 * Has no fields, so any JSON read into it is dropped.
 */
package com.telvovex.x.youtube.models.response.account2;

public class DesktopTopbarRenderer{
}
