/*
 * Stand-in for Getui's GTCmdMessage (Getui push, com.getui; no registry that this build reaches serves it): the
 * result of a push command.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
