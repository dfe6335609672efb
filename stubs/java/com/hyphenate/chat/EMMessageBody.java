/* A stand-in for the Hyphenate IM SDK's message body (no registry serves the SDK). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
