/*
 * Adds live-broadcast reminders to the Android system calendar through the CalendarContract
 * provider and reports the outcome to the user. addEvent first resolves a calendar id via
 * getOrCreateCalendarId, which queries any existing calendar and otherwise inserts a local one. It
 * then inserts the event with columns from fillEventValues and can add an alert reminder. The
 * resulting CalendarResult is handed to showResultDialog or showResultDialogWithTip, whose view
 * button opens the event through viewEvent. Status codes are shared across methods: 0 success, -1
 * failure or null context, -2 WRITE_CALENDAR denied. Query and delete helpers read events with
 * their reminders or remove events and the local calendar.
 */
package com.lorroro.m.utils.calendar;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarUtils {

    /**
     * Name, account name and display name of the local calendar that createLocalCalendar inserts;
     * accountName also selects which calendars deleteLocalCalendar removes.
     */
    private static String calendarName = "SampleCal";
    private static String accountName = "SampleCal";
    private static String calendarDisplayName = "日程";
    /**
     * 添加一个日程事件
     *
     * @param context {@link Context} 用于获取 ContentResolver
     * @param event   {@link CalendarEvent} 需要添加的日程信息
     */
    public static CalendarResult addEvent(Context context, CalendarEvent event) {
        // Fields left untouched keep their defaults, so status 0 means success and eventId 0 means
        // no id was recorded.
        CalendarResult result = new CalendarResult();
        if (context == null) {
            result.status = -1;
            return result;
        }
        // -2 reaches here only when WRITE_CALENDAR is denied on API 23+ during calendar creation,
        // and -1 when the calendar insert returned null; any other negative value collapses to -1
        // below.
        long calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            result.status = calendarId == -2 ? -2 : -1;
            return result;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // Copies times, title, description and fixed status and availability columns; see
        // fillEventValues for the swap made when the description is empty.
        fillEventValues(event, values);
        // A null Uri means the provider rejected the insert, and no reminder is attempted then.
        Uri insert = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (insert == null) {
            result.status = -1;
            return result;
        }
        // A reminder minutes value of -2 skips the reminder; result.eventId is assigned only
        // inside this branch, so when it is skipped the caller sees eventId 0.
        if (-2 != event.getReminderMinutes()) {
            // parseId reads the trailing numeric path segment of the returned event Uri, e.g. an
            // Uri ending in /events/42 gives 42.
            long eventId = ContentUris.parseId(insert);
            result.eventId = eventId;
            values.clear();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.MINUTES, event.getReminderMinutes());
            // METHOD_ALERT asks for an on-device alert MINUTES before DTSTART, e.g. 10 fires ten
            // minutes before the start.
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            Uri uri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            // The event row stays inserted even when the reminder insert fails; only the status
            // reports -1.
            if (uri == null) {
                result.status = -1;
            }
        }
        return result;
    }

    /**
     * Opens the event with the given id in whichever app handles calendar views.
     */
    public static void viewEvent(Context context, long eventId) {
        queryCalendarId(context);
        // Builds the event's content Uri from the Events table plus the id; if no installed app
        // resolves ACTION_VIEW for it, nothing happens.
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void showResultDialog(Context context, CalendarResult calendarResult) {
        // Status 0 shows a dialog whose positive button opens the event and whose negative button
        // only dismisses it; -1 and -2 show a toast; any other status shows nothing.
        if (calendarResult.status == 0) {
            Dialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle).setTitle("提示")
                    .setMessage("已添加直播提醒到你的手机日历，直播开始会将会提醒你呦")
                    .setPositiveButton("查看日历", (dialog1, which) -> onViewCalendarClicked(context, calendarResult, dialog1, which))
                    .setNegativeButton("确定", (dialog12, which) -> onConfirmClicked(dialog12, which)).create();
            dialog.show();
            // Reports the dialog to the VdsAgent tracker after it is shown.
            VdsAgent.showDialog(dialog);
        } else if (calendarResult.status == -1) {
            ToastUtil.showToastText(context, "插入失败");
        } else if (calendarResult.status == -2) {
            ToastUtil.showToastText(context, "没有权限");
        }
    }

    public static void showResultDialogWithTip(Context context, CalendarResult calendarResult, String success_tip) {
        // Null tips become empty, so the message choice below falls back to the default text.
        if (TextUtils.isEmpty(success_tip)) {
            success_tip = "";
        }
        // Same status handling as showResultDialog, but the dialog uses the custom success message
        // when one was given.
        if (calendarResult.status == 0) {
            Dialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle).setTitle("提示")
                    .setMessage(TextUtils.isEmpty(success_tip) ? "已添加直播提醒到你的手机日历，直播开始会将会提醒你呦" : success_tip)
                    .setPositiveButton("查看日历", (dialog1, which) -> onViewCalendarClickedWithTip(context, calendarResult, dialog1, which))
                    .setNegativeButton("确定", (dialog12, which) -> onConfirmClickedWithTip(dialog12, which)).create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else if (calendarResult.status == -1) {
            ToastUtil.showToastText(context, "插入失败");
        } else if (calendarResult.status == -2) {
            ToastUtil.showToastText(context, "没有权限");
        }
    }

    /**
     * 删除上文创建的本地日历账户
     *
     * @return 删除的日历数量
     */
    public static int deleteLocalCalendar(Context context) {
        if (context == null) {
            return -1;
        }
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        // Matches calendars by both account name and the local account type, so calendars of other
        // account types that share the name are not removed.
        String whereClause = "((" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND (" +
                CalendarContract.Calendars.ACCOUNT_TYPE + " = ?))";
        String[] whereArgs = new String[]{accountName, CalendarContract.ACCOUNT_TYPE_LOCAL};

        int result = 0;
        // Runtime permission checks exist only from API 23; on older versions the delete runs
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return -2;
            } else {
                result = context.getContentResolver().delete(uri, whereClause, whereArgs);
            }
        } else {
            result = context.getContentResolver().delete(uri, whereClause, whereArgs);
        }

        // Count of deleted calendar rows, -2 without WRITE_CALENDAR on API 23+, or -1 for a null
        // context.
        return result;
    }

    /**
     * 删除一个本地日历事件及其提醒
     *
     * @param context {@link Context}
     * @param eventID 与该事件相关联的 {@link CalendarEvent#getId()}
     * @return 删除的事件与提醒数量之和的一半
     */
    public static int deleteEvent(Context context, long eventID) {
        if (context == null) {
            return -1;
        }
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
        int eventResult = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return -2;
            } else {
                // Selects the single event row by its _ID, passing the id as a bound argument.
                String whereClauses = "(" + CalendarContract.Events._ID + " = ?)";
                String[] whereArgs = new String[]{String.valueOf(eventID)};
                eventResult = context.getContentResolver().delete(eventUri, whereClauses, whereArgs);
            }
        } else {
            String whereClauses = "(" + CalendarContract.Events._ID + " = ?)";
            String[] whereArgs = new String[]{String.valueOf(eventID)};
            eventResult = context.getContentResolver().delete(eventUri, whereClauses, whereArgs);
        }
        // Reminder rows are removed separately by EVENT_ID, after the event delete has run.
        String whereClauses = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
        String[] whereArgs = new String[]{String.valueOf(eventID)};
        int remindersResult = context.getContentResolver().delete(reminderUri, whereClauses, whereArgs);

        // Integer halving of the two counts, e.g. one event plus one reminder gives (1+1)/2 = 1,
        // while one event without a reminder gives 1/2 = 0.
        return (eventResult + remindersResult) / 2;
    }

    /**
     * Returns the id of the first event in the calendar that getOrCreateCalendarId resolves.
     */
    public static long getFirstEventId(Context context) {
        // May insert a local calendar as a side effect when no calendar exists yet.
        long calendarId = getOrCreateCalendarId(context);
        List<CalendarEvent> calendarEvents = queryEvents(context, calendarId);
        // -2 covers both a null list (READ_CALENDAR missing or a null cursor) and a calendar with
        // no events; otherwise the first row the provider returned wins.
        if (calendarEvents == null || calendarEvents.size() == 0) {
            return -2;
        }
        return calendarEvents.get(0).getId();
    }

    /**
     * 尝试获取 CalendarEvent 的实例
     *
     * @param context   {@link Context}
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return {@code true} if 存在该 CalendarEvent
     */
    public static boolean hasEventInstance(Context context, long startTime, long endTime, String title) {
        String[] projection = new String[]{
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END,
                CalendarContract.Instances.TITLE};

        // The last argument is a search term matched against instances between startTime and
        // endTime; try-with-resources closes the cursor.
        try (Cursor cursor = CalendarContract.Instances.query(context.getContentResolver(), projection, startTime, endTime, title)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching instance is checked, and its title must equal the given
                // title exactly.
                String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE));
                return eventTitle.equals(title);
            }
        }
        return false;
    }

    /**
     * Positive-button handler of showResultDialog: opens the added event, then dismisses the
     * dialog.
     */
    private static void onViewCalendarClicked(Context context, CalendarResult calendarResult, DialogInterface dialog, int which) {
        // Forwards the click to the VdsAgent tracker before acting on it.
        VdsAgent.lambdaOnDialogClick(dialog, which);
        viewEvent(context, calendarResult.eventId);
        dialog.dismiss();
    }

    /**
     * Negative-button handler: reports the click and only dismisses the dialog.
     */
    private static void onConfirmClicked(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
    }

    /**
     * Positive-button handler for the tip variant; it behaves the same as onViewCalendarClicked.
     */
    private static void onViewCalendarClickedWithTip(Context context, CalendarResult calendarResult, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        viewEvent(context, calendarResult.eventId);
        dialog.dismiss();
    }

    /**
     * Negative-button handler for the tip variant; it only reports the click and dismisses.
     */
    private static void onConfirmClickedWithTip(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
    }

    public static long getOrCreateCalendarId(Context context) {
        // A negative value means the query found nothing or had no cursor; only then is a local
        // calendar inserted, and its -1 or -2 code passes straight to the caller.
        long calId = queryCalendarId(context);
        if (calId < 0) {
            calId = createLocalCalendar(context);
        }

        return calId;
    }

    /**
     * Returns the first calendar's id, or -1 when the cursor is null or empty; it performs no
     * permission check itself.
     */
    private static long queryCalendarId(Context context) {
        String[] projection = {
                "_id"
        };
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        long id;
        // Queries every calendar with a null projection and no selection, so the id returned
        // belongs to the first calendar row of any account, not only the one this class creates.
        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor == null) {
                return -1;
            }

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // getInt reads the _id column as an int, which is then widened to long for the
                // return.
                id = cursor.getInt(cursor.getColumnIndex(projection[0]));
            } else {
                return -1;
            }
        }
        return id;
    }

    /**
     * Inserts the local calendar and returns its id, -2 when WRITE_CALENDAR is denied on API 23+,
     * or -1 when the insert returns null.
     */
    private static long createLocalCalendar(Context context) {
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        ContentValues calendarValues = new ContentValues();
        // The provider accepts calendar inserts only from callers marked CALLER_IS_SYNCADAPTER
        // with a matching account name and type, which the Uri built below supplies for the local
        // account.
        calendarValues.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendarValues.put(CalendarContract.Calendars.NAME, calendarName);
        calendarValues.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        calendarValues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        // Opaque ARGB colour value used to display the calendar.
        calendarValues.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff0000ff);
        // Owner access level gives this account full control over events in the calendar.
        calendarValues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendarValues.put(CalendarContract.Calendars.VISIBLE, 1);
        calendarValues.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        calendarValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendarValues.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        calendarValues.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);

        Uri calendarUri = uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        long calendarID = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return -2;
            } else {
                uri = context.getContentResolver().insert(calendarUri, calendarValues);
            }
        } else {
            uri = context.getContentResolver().insert(calendarUri, calendarValues);
        }
        if (uri == null) {
            return -1;
        } else {
            // The new calendar's id is the last path segment of the returned Uri.
            calendarID = ContentUris.parseId(uri);
            return calendarID;
        }
    }

    /**
     * Loads every event of one calendar, together with its reminders, into CalendarEvent objects.
     */
    public static List<CalendarEvent> queryEvents(Context context, long calendarId) {
        String[] eventProjection = new String[]{CalendarContract.Events.CALENDAR_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DISPLAY_COLOR,
                CalendarContract.Events.STATUS,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.DURATION,
                CalendarContract.Events.EVENT_TIMEZONE,
                CalendarContract.Events.EVENT_END_TIMEZONE,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.ACCESS_LEVEL,
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.HAS_ALARM,
                CalendarContract.Events.RRULE,
                CalendarContract.Events.RDATE,
                CalendarContract.Events.HAS_ATTENDEE_DATA,
                CalendarContract.Events.LAST_DATE,
                CalendarContract.Events.ORGANIZER,
                CalendarContract.Events.IS_ORGANIZER,
                CalendarContract.Events._ID};

        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
        // Restricts rows to the given calendar; a calendar with no events yields an empty list,
        // not null.
        String selection = "(" + CalendarContract.Events.CALENDAR_ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(calendarId)};
        Cursor cursor;
        // Returns null instead of querying when READ_CALENDAR is missing on API 23+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return null;
            } else {
                cursor = context.getContentResolver().query(eventUri, eventProjection, selection, selectionArgs, null);
            }
        } else {
            cursor = context.getContentResolver().query(eventUri, eventProjection, selection, selectionArgs, null);

        }
        if (cursor == null) {
            return null;
        }

        List<CalendarEvent> events = new ArrayList<>();
        // An empty cursor skips the loop, and an empty list is returned.
        if (cursor.moveToFirst()) {
            CalendarEvent event;
            do {
                event = new CalendarEvent();
                events.add(event);

                // Each column index is looked up by name, so the order of eventProjection does not
                // matter, but every name read here must be in it, since getColumnIndex returns -1
                // for absent columns.
                event.setId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)));
                event.setCalendarId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID)));
                event.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)));
                event.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                event.setEventLocation(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
                event.setDisplayColor(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.DISPLAY_COLOR)));
                event.setEventStatus(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.STATUS)));
                event.setDtStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                event.setDtEnd(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND)));
                event.setDuration(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DURATION)));
                event.setEventTimezone(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE)));
                event.setEventEndTimezone(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_END_TIMEZONE)));
                event.setAllDay(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)));
                event.setAccessLevel(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ACCESS_LEVEL)));
                event.setAvailability(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.AVAILABILITY)));
                event.setHasAlarm(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.HAS_ALARM)));
                event.setRrule(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE)));
                event.setRdate(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RDATE)));
                event.setHasAttendeeData(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.HAS_ATTENDEE_DATA)));
                event.setLastDate(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.LAST_DATE)));
                event.setOrganizer(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ORGANIZER)));
                event.setIsOrganizer(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.IS_ORGANIZER)));

                String[] reminderProjection = new String[]{
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD
                };
                String reminderSelection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
                String[] reminderSelectionArgs = new String[]{String.valueOf(event.getId())};
                // Runs one reminder query per event, closed by try-with-resources; an event
                // without reminders never gets setReminders called.
                try (Cursor reminderCursor =
                             context.getContentResolver().query(reminderUri, reminderProjection, reminderSelection, reminderSelectionArgs, null)) {
                    if (reminderCursor != null && reminderCursor.moveToFirst()) {
                        List<CalendarEvent.Reminder> reminders = new ArrayList<>();
                        CalendarEvent.Reminder reminder;
                        do {
                            reminder = new CalendarEvent.Reminder();
                            reminders.add(reminder);

                            reminder.setId(reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders._ID)));
                            reminder.setEventId(reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders.EVENT_ID)));
                            reminder.setMinutes(reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES)));
                            reminder.setMethod(reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.METHOD)));
                        } while (reminderCursor.moveToNext());

                        event.setReminders(reminders);
                    }
                }
            } while (cursor.moveToNext());
        }
        // The outer cursor is not in a try-with-resources block, so it is closed here after the
        // loop.
        cursor.close();
        return events;
    }


    /**
     * Maps a CalendarEvent onto Events columns for insertion; the caller puts CALENDAR_ID into
     * values first.
     */
    private static void fillEventValues(CalendarEvent event, ContentValues values) {
        values.put(CalendarContract.Events.DTSTART, event.getDtStart());
        values.put(CalendarContract.Events.DTEND, event.getDtEnd());
        // With an empty description the title becomes a fixed placeholder and the caller's title
        // moves into DESCRIPTION, e.g. title "A" with description "" stores the placeholder title
        // and description "A".
        if (TextUtils.isEmpty(event.getDescription())) {
            values.put(CalendarContract.Events.TITLE, "示例直播");
            values.put(CalendarContract.Events.DESCRIPTION, event.getTitle());
        } else {
            values.put(CalendarContract.Events.TITLE, event.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        }

        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        // The event time zone is always the device default, whatever zone the CalendarEvent
        // carries.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        // Tentative status, busy availability and HAS_ALARM 1 are fixed for every inserted event.
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
    }
}
