/*
 * Plain holder for one calendar event and its reminders. Every field has a getter and setter that
 * read or write it as is, with no checks or conversions, so any range rule is left to the caller.
 * Field names follow the columns of CalendarContract.Events, and the nested Reminder follows
 * CalendarContract.Reminders. Nothing in this class reads from or writes to the calendar provider
 * itself.
 */
package com.lorroro.m.utils.calendar;

import java.util.List;

/**
 * 日历中的一个日程（CalendarContract.Events 的一行）及其提醒；时间为毫秒
 */
public class CalendarEvent {
    /**
     * The event's row id. In CalendarContract terms, a reminder's eventId holds this value.
     */
    private long id;
    /**
     * Id of the calendar (a CalendarContract.Calendars row) that the event belongs to.
     */
    private long calendarId;
    private String title;
    private String description;
    private String eventLocation;
    private int displayColor;
    private int eventStatus;
    /**
     * Start and end are epoch milliseconds. For example, a one-hour event has dtEnd equal to
     * dtStart + 3,600,000.
     */
    private long dtStart;
    private long dtEnd;
    /**
     * RFC 5545 duration text, such as "PT1H" for one hour. This is the provider's form for
     * repeating events, given together with rrule.
     */
    private String duration;
    private String eventTimezone;
    private String eventEndTimezone;
    /**
     * An int flag as in the provider's column: 1 for an all-day event, 0 otherwise.
     */
    private int allDay;
    private int accessLevel;
    private int availability;
    /**
     * A 1/0 flag. Nothing here derives it from reminders, so it only matches the list if the
     * caller sets both.
     */
    private int hasAlarm;
    /**
     * RFC 5545 recurrence rule, such as "FREQ=DAILY;COUNT=5" for five daily repeats. It stays null
     * for a single event unless set.
     */
    private String rrule;
    private String rdate;
    private int hasAttendeeData;
    private int lastDate;
    private String organizer;
    private String isOrganizer;
    /**
     * A single minutes-before-start value that defaults to 0. It is kept separately from the
     * reminders list, and nothing here keeps the two in step.
     */
    private int reminderMinutes = 0;
    /**
     * Has no initializer, so getReminders returns null until setReminders is called.
     */
    private List<Reminder> reminders;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public int getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(int displayColor) {
        this.displayColor = displayColor;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public long getDtStart() {
        return dtStart;
    }

    public void setDtStart(long dtStart) {
        this.dtStart = dtStart;
    }

    public long getDtEnd() {
        return dtEnd;
    }

    public void setDtEnd(long dtEnd) {
        this.dtEnd = dtEnd;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEventTimezone() {
        return eventTimezone;
    }

    public void setEventTimezone(String eventTimezone) {
        this.eventTimezone = eventTimezone;
    }

    public String getEventEndTimezone() {
        return eventEndTimezone;
    }

    public void setEventEndTimezone(String eventEndTimezone) {
        this.eventEndTimezone = eventEndTimezone;
    }

    public int getAllDay() {
        return allDay;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getHasAlarm() {
        return hasAlarm;
    }

    public void setHasAlarm(int hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public String getRrule() {
        return rrule;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public int getHasAttendeeData() {
        return hasAttendeeData;
    }

    public void setHasAttendeeData(int hasAttendeeData) {
        this.hasAttendeeData = hasAttendeeData;
    }

    public int getLastDate() {
        return lastDate;
    }

    public void setLastDate(int lastDate) {
        this.lastDate = lastDate;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getIsOrganizer() {
        return isOrganizer;
    }

    public void setIsOrganizer(String isOrganizer) {
        this.isOrganizer = isOrganizer;
    }

    public int getReminderMinutes() {
        return reminderMinutes;
    }

    public void setReminderMinutes(int reminderMinutes) {
        this.reminderMinutes = reminderMinutes;
    }

    public List<Reminder> getReminders() {
        return reminders;
    }

    /**
     * Stores the list itself, not a copy, so later changes to the caller's list show through
     * getReminders.
     */
    public void setReminders(List<Reminder> reminders) {
        this.reminders = reminders;
    }

    /**
     * 日程的一条提醒（CalendarContract.Reminders 的一行）
     */
    public static class Reminder {
        private long id;
        /**
         * The id of the event this reminder belongs to.
         */
        private long eventId;
        /**
         * Minutes before the event's start at which the reminder fires. For example, 15 with a
         * start at 10:00 fires at 09:45.
         */
        private int minutes;
        private int method;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getEventId() {
            return eventId;
        }

        public void setEventId(long eventId) {
            this.eventId = eventId;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }
    }
}
