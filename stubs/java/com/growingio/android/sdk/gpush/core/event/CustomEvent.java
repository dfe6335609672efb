/*
 * Stand-in for the GrowingIO SDK's CustomEvent (com.growingio.android.sdk.gpush.core.event; no registry that this build
 * reaches serves the SDK): a custom event's name, number and variables, as InjectedJsObject builds it for EventUploader.
 */
package com.growingio.android.sdk.gpush.core.event;

import org.json.JSONObject;

public class CustomEvent {
    final String eventName;
    final Double eventNumber;
    final JSONObject eventVariable;

    private CustomEvent(EventBuilder builder) {
        eventName = builder.eventName;
        eventNumber = builder.eventNumber;
        eventVariable = builder.eventVariable;
    }

    public static class EventBuilder {
        private String eventName;
        private Double eventNumber;
        private JSONObject eventVariable;

        public EventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public EventBuilder setEventNumber(Double eventNumber) {
            this.eventNumber = eventNumber;
            return this;
        }

        public EventBuilder setEventVariable(JSONObject eventVariable) {
            this.eventVariable = eventVariable;
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
