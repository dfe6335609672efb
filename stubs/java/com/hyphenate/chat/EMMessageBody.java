package com.hyphenate.chat;

/** A stand-in for the Hyphenate IM SDK's message body (no registry serves the SDK). */
public abstract class EMMessageBody {
}
