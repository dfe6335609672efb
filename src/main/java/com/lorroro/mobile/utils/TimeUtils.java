/*
 * Converts between epoch timestamps (seconds or milliseconds), date strings and Calendar values
 * for display: countdowns, relative "ago" labels, day labels and per-day date lists. The countdown
 * and server-time helpers estimate the server's current time. They take a server timestamp and add
 * the SystemClock.elapsedRealtime ticks counted since a phone reading taken with it, so changes to
 * the device wall clock do not move the estimate. The relative-time formatters call isYesterday,
 * and buildCheckedTimeList and appendWeekday call getWeekdayName. Every formatter builds a new
 * SimpleDateFormat per call in the default locale and time zone, except parseUtcTime, so no
 * formatter object is shared between calls.
 */
package com.lorroro.mobile.utils;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.entity.CheckedTimeInfo;
import com.entity.MallActivityParams;
import com.entity.TopicInfo;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.NewDigitalTimerView;
import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils
{
    /**
     * Milliseconds in a 24-hour day (86,400,000, which fits in an int); getDayIndex divides by it.
     */
    public static final int MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

    // 判断当前时间是否超过endTime
    public static boolean isExpired(long endTime, long sysTime, long phoneTime)
    {
        long currentSysTime = SystemClock.elapsedRealtime();
        // phoneTime must be an elapsedRealtime reading taken when sysTime arrived, and sysTime and
        // endTime must be in milliseconds like that clock; e.g. sysTime 10,000, phoneTime 500 and
        // a current reading of 800 give a server time of 10,300.
        long currentServerTime = sysTime + (currentSysTime - phoneTime);

        long remainTime = endTime - currentServerTime;

        // An endTime exactly equal to the estimated server time still counts as not expired.
        return remainTime < 0;
    }

    public static boolean isTimestampPast(String timestamp)
    {
        String currentTimestamp = String.valueOf(System.currentTimeMillis());
        // The first ten digits of the current millisecond count are used as whole epoch seconds,
        // so timestamp is compared in seconds; a non-numeric timestamp throws
        // NumberFormatException, and an equal value returns false.
        currentTimestamp = currentTimestamp.substring(0, 10);
        long ms = Long.valueOf(currentTimestamp) - Long.valueOf(timestamp);
        return ms > 0;
    }

    // 判断一个毫秒数是不是今天
    public static boolean isToday(long millis)
    {
        Calendar date = Calendar.getInstance();
        // Zeroing hour, minute, second and millisecond leaves both calendars at local midnight, so
        // equality means the same calendar day in the default time zone.
        clearCalendarFields(date, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        Calendar inputDate = Calendar.getInstance();
        inputDate.setTimeInMillis(millis);
        clearCalendarFields(inputDate, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        return date.getTimeInMillis() == inputDate.getTimeInMillis();
    }

    // 判断一个毫秒数是不是昨天
    public static boolean isYesterday(long millis)
    {
        Calendar date = Calendar.getInstance();
        clearCalendarFields(date, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        // Stepping back through Calendar crosses month and year borders, e.g. midnight of January
        // 1 becomes midnight of December 31 of the previous year.
        date.add(Calendar.DATE, -1);
        Calendar inputDate = Calendar.getInstance();
        inputDate.setTimeInMillis(millis);
        clearCalendarFields(inputDate, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        if (date.getTimeInMillis() == inputDate.getTimeInMillis()) return true;
        else return false;
    }

    /**
     * 获取参数是标志活动进行到第几天
     *
     * @param today     现在
     * @param startDate 起始时间
     * @return 第几天
     */
    public static int getDayIndex(long today, long startDate)
    {
        // Integer division truncates toward zero: a start 36 hours earlier gives 1 and so day 2,
        // while a start less than a day in the future also gives 0 and so day 1.
        long day = (today - startDate) / MILLIS_PER_DAY;
        return Long.valueOf(day).intValue() + 1;
    }

    // 格式化分秒，返回1分56秒这样的字符串
    public static String formatMinutesSeconds(long time)
    {
        Date date = new Date(time);
        // Only the minute and second fields of the date are printed, e.g. 116,000 ms gives 01分56秒;
        // in a time zone with a whole-hour offset, 3,660,000 ms prints 01分00秒 because hours are
        // not shown.
        DateFormat df = new SimpleDateFormat("mm分ss秒");
        return df.format(date);
    }

    public static void startCountDown(DigitalTimerView cutDownView, long timeEnd, long sysTime, long phoneTime)
    {
        long currentSysTime = SystemClock.elapsedRealtime();
        long currentServerTime = sysTime + (currentSysTime - phoneTime);

        long remainTime = timeEnd - currentServerTime;

        // The same server-time estimate as isExpired; the remaining milliseconds are handed to the
        // view as they are, including zero or negative values.
        cutDownView.start(remainTime);
    }

    public static void startNewCountDown(NewDigitalTimerView cutDownView, long timeEnd, long sysTime, long phoneTime)
    {
        long currentSysTime = SystemClock.elapsedRealtime();
        long currentServerTime = sysTime + (currentSysTime - phoneTime);

        long remainTime = timeEnd - currentServerTime;

        cutDownView.start(remainTime);
    }

    /*
     * 计算距离剩余时间
     */
    public static String formatRemainingTime(Long receipt_time)
    {
        // Current epoch seconds, taken from the first ten digits of the millisecond clock, so
        // receipt_time is read as seconds.
        String todayStr = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10)) + "";// 现在的时间
        // Now minus the target, so a target in the future gives a negative value.
        Long remainingTime = Long.parseLong(todayStr) - receipt_time;
        StringBuilder sb = new StringBuilder();

        // A target already in the past shows 00:00:00; a target equal to now goes to the else
        // branch and gives 0天0:0:0.
        if (remainingTime > 0) sb.append("00:00:00");
        else
        {
            long day;
            long hour;
            long minute;
            long second;
            // 天数
            day = remainingTime / (24 * 60 * 60);
            long len1 = remainingTime % (24 * 60 * 60);
            // 小时
            hour = len1 / (60 * 60);
            long len2 = len1 % (60 * 60);
            // 分钟
            minute = len2 / 60;
            second = len2 % 60;

            String day_temp = String.valueOf(day);
            // Stripping the minus signs turns the components into magnitudes, so the example above
            // becomes 1天1:1:1, with no zero padding.
            day_temp = removeDashes(day_temp);
            String hour_temp = String.valueOf(hour);
            hour_temp = removeDashes(hour_temp);
            String minute_temp = String.valueOf(minute);
            minute_temp = removeDashes(minute_temp);
            String second_temp = String.valueOf(second);
            second_temp = removeDashes(second_temp);

            sb.append(day_temp + "天");
            sb.append(hour_temp + ":" + minute_temp + ":" + second_temp);

        }
        return sb.toString();
    }

    private static String removeDashes(String text)
    {
        // Removes every minus sign; the callers use it only on single negative numbers to get
        // their absolute value as text.
        return text.replace("-", "");
    }

    /*
     * 计算距离系统自动确认收货时间
     */
    public static String getAutoConfirmText(String reveive_time)
    {
        StringBuffer sb = new StringBuffer();
        String todayStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);// 现在的时间   1492676645
        // Both values are in epoch seconds; a non-numeric reveive_time throws
        // NumberFormatException from Long.valueOf.
        long nowSeconds = Long.valueOf(todayStr);
        long receiveSeconds = Long.valueOf(reveive_time);
        Long remainingTime = nowSeconds - receiveSeconds;

        // Logs both values under the "time" tag at error level on every call.
        Logger.t("time").e(nowSeconds + " ----- " + receiveSeconds);

        // Only a receive time at or after now produces text; a receive time already past returns
        // an empty string.
        if (remainingTime <= 0)
        {
            long day;
            long hour;
            long minute;
            day = remainingTime / (24 * 60 * 60);// 天数
            long len1 = remainingTime % (24 * 60 * 60);

            hour = len1 / (60 * 60);// 小时
            long len2 = len1 % (60 * 60);

            // Seconds are dropped, so a target 59 seconds ahead reads 0 天 0 小时 0 分.
            minute = len2 / 60;// 分钟

            Logger.t("time").e(day + " -- " + hour + " -- " + minute);

            String day_temp = String.valueOf(day);
            day_temp = removeDashes(day_temp);
            String hour_temp = String.valueOf(hour);
            hour_temp = removeDashes(hour_temp);
            String minute_temp = String.valueOf(minute);
            minute_temp = removeDashes(minute_temp);
            // E.g. a target 90,061 seconds ahead yields 1 天 1 小时 1 分 后自动确认收货.
            sb.append(day_temp + " 天 ");
            sb.append(hour_temp + " 小时 ");
            sb.append(minute_temp + " 分 后自动确认收货");
        }
        return sb.toString();
    }

    /**
     * Sets each listed field to 0; with HOUR_OF_DAY and the smaller fields this truncates the
     * calendar to the start of its day.
     */
    private static void clearCalendarFields(Calendar calendar, int... fields)
    {
        for (int field : fields)
        {
            calendar.set(field, 0);
        }
    }

    /*
     * 计算距离结束时间
     */
    public static String formatCountdownToEnd(long hid_end_time_endtime)
    {
        StringBuffer sb = new StringBuffer();
        String todayStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);// 现在的时间   1492676645
        long nowSeconds = Long.valueOf(todayStr);
        long endSeconds = hid_end_time_endtime;
        // The end time is in epoch seconds; as in getAutoConfirmText, a future end gives a
        // negative value that the else branch splits into day, hour and minute.
        Long remainingTime = nowSeconds - endSeconds;

        if (remainingTime > 0)
        {
            // Only an end strictly before now counts as ended; an end equal to now prints 0 天 0 小时
            // 0 分 后结束.
            sb.append("已结束");
        } else
        {
            long day;
            long hour;
            long minute;
            day = remainingTime / (24 * 60 * 60);// 天数
            long len1 = remainingTime % (24 * 60 * 60);

            hour = len1 / (60 * 60);// 小时
            long len2 = len1 % (60 * 60);

            minute = len2 / 60;// 分钟

            Logger.t("time").e(day + " -- " + hour + " -- " + minute);

            String day_temp = String.valueOf(day);
            day_temp = removeDashes(day_temp);
            String hour_temp = String.valueOf(hour);
            hour_temp = removeDashes(hour_temp);
            String minute_temp = String.valueOf(minute);
            minute_temp = removeDashes(minute_temp);
            // E.g. an end 3,720 seconds ahead yields 0 天 1 小时 2 分 后结束.
            sb.append(day_temp + " 天 ");
            sb.append(hour_temp + " 小时 ");
            sb.append(minute_temp + " 分 后结束");
        }
        return sb.toString();
    }

    /**
     * 计算两个日期之间相差几天(天数向上取整)
     */
    public static long getDaysCeil(long startDate, long endDate)
    {
        // The order is start minus end, so a later start gives a positive count.
        long diff = startDate - endDate;
        // Truncating long division by 86,400 comes first and the division by 1000 is rounded up
        // afterwards; e.g. 129,600,000 ms becomes 1,500 and then 2.
        diff = diff / 24 / 60 / 60;
        // 向上取整
        float day = (float) (Math.ceil((diff + 0) / (float) 1000));
        return (long) day;
    }

    public static int getDaysBetween(long start, long end)
    {
        // Truncates toward zero: 47 hours gives 1, and an end before start gives a count of zero
        // or less.
        long days = (end - start) / (1000 * 60 * 60 * 24);
        return (int) days;
    }

    // 点几天前的日期
    @SuppressLint("SimpleDateFormat")
    public static String getDotDateDaysAgo(int daysgo)
    {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy.MM.dd");
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // Setting DATE to an out-of-range value lets Calendar roll into earlier months, e.g. 3
        // days before March 2 is February 27, or February 28 in a leap year; a negative daysgo
        // moves forward.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - daysgo);
        Date newDate = null;
        try
        {
            // The format-then-parse step yields midnight of that day, and the string built from it
            // equals the first formatted value.
            newDate = sdfd.parse(sdfd.format(calendar.getTime()));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        String sdflast = sdfd.format(newDate);
        return sdflast;
    }

    // 某个日期几天前的日期
    @SuppressLint("SimpleDateFormat")
    public static String getDateBeforeDays(String day, int daysgo)
    {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        // Year, month and day are read from fixed positions 0-3, 5-6 and 8-9, so any one-character
        // separator works. The Date constructor takes year minus 1900 and a zero-based month and
        // gives local midnight. A shorter string throws StringIndexOutOfBoundsException and
        // non-digits throw NumberFormatException.
        Date dayDate = new Date(Integer.valueOf(day.substring(0, 4)) - 1900, Integer.valueOf(day.substring(5, 7)) - 1, Integer.valueOf(day.substring(8, 10)));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayDate);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - daysgo);
        Date newDate = null;
        try
        {
            newDate = sdfd.parse(sdfd.format(calendar.getTime()));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        String sdflast = sdfd.format(newDate);
        return sdflast;
    }

    public static String formatDateWithWeekday(String millis)
    {
        // millis is an epoch time in milliseconds; EEEE gives the weekday name in the default locale.
        Date date = new Date(Long.parseLong(millis));

        // Month, day and the full weekday name, with no year.
        DateFormat sdf = new SimpleDateFormat("MM月dd日 EEEE");

        return sdf.format(date);
    }

    // 根据起止日期创建每天一项的CheckedTimeInfo列表，与receipt_time相同的日期标记为选中
    public static List<CheckedTimeInfo> buildCheckedTimeList(String checkin_date, String checkout_date, String receipt_time)
    {
        List<CheckedTimeInfo> list = new ArrayList<>();

        // SimpleDateFormat parses leniently by default, so an out-of-range day rolls over, e.g.
        // 2023-02-30 is read as March 2.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date checkinDate = null;
        Date checkoutDate = null;

        try
        {
            checkinDate = formatter.parse(checkin_date);
            checkoutDate = formatter.parse(checkout_date);

            Calendar cl = Calendar.getInstance();
            cl.setTime(checkinDate);
            Calendar end = Calendar.getInstance();
            end.setTime(checkoutDate);
            // end is moved one day past checkout, so the loop includes the checkout date: the 1st
            // to the 3rd yields three entries. A checkin after checkout or a parse failure returns
            // an empty list.
            end.add(Calendar.DATE, 1);
            while (cl.before(end))
            {
                CheckedTimeInfo cti = new CheckedTimeInfo();
                cti.checked_time = formatter.format(cl.getTime());

                // Only an exact string match with the yyyy-MM-dd text marks an entry;
                // TextUtils.equals accepts a null receipt_time and then marks nothing.
                if (TextUtils.equals(receipt_time, cti.checked_time))
                    cti.is_checked = true;

                cti.week = getWeekdayName(cl.getTime());
                list.add(cti);

                // Advancing through Calendar handles month and year borders, so a range from
                // January 30 to February 2 yields four entries.
                cl.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        return list;
    }

    public static String appendWeekday(String dateStr)
    {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date checkinDate = null;
        String result = "";

        try
        {
            // On a parse failure the result stays an empty string; otherwise the input text is
            // kept as given and the weekday is appended, e.g. 2024-05-01 becomes 2024-05-01(周三).
            checkinDate = formatter.parse(dateStr);

            Calendar cl = Calendar.getInstance();
            cl.setTime(checkinDate);
            result = dateStr + "(" + getWeekdayName(cl.getTime()) + ")";
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDateSmart(String millis)
    {
        Date curdate = new Date(System.currentTimeMillis()); //获取当前时间
        // millis must be numeric or Long.valueOf throws NumberFormatException.
        Date date = new Date(Long.valueOf(millis));
        // millis is an epoch time in milliseconds; the year is dropped when it matches the current year in the default
        // zone.
        String format = curdate.getYear() == date.getYear() ? "MM月dd日" : "yyyy年MM月dd日";

        DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String formatTimestamp(String timestamp, String format)
    {
        // A 10-digit value is treated as seconds and padded to milliseconds, e.g. 1700000000
        // becomes 1700000000000; any other length is used as milliseconds.
        timestamp = timestamp.length() == 10 ? timestamp + "000" : timestamp;
        Date date = new Date(Long.parseLong(timestamp));
        DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String formatChineseDate(String millis)
    {
        // millis is an epoch time in milliseconds, and the year is always printed.
        Date date = new Date(Long.valueOf(millis));
        String format = "yyyy年MM月dd日";

        DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String formatRelativeTime(String t)
    {
        // Null or empty input, and input that does not parse as a long, both return an empty
        // string.
        if (TextUtils.isEmpty(t)) return "";

        StringBuffer sb = new StringBuffer();
        long i = 0;
        try
        {
            i = Long.parseLong(t);
        } catch (Exception e)
        {
            return "";
        }

        // t is in epoch seconds and is scaled to milliseconds for the difference.
        i = i * 1000;
        long diff = System.currentTimeMillis() - i;
        // 秒数、分钟数(向上取整)、小时数(向下取整)、天数(向上取整)
        long second = (long) Math.ceil(diff / 1000);
        long diffBy60 = diff / 60;
        long minutes = (long) Math.ceil(diffBy60 / 1000f);
        long hour = (long) Math.floor(diffBy60 / 60 / 1000f);
        long day = (long) Math.ceil(diff / 24 / 60 / 60 / 1000f);

        Date curdate = new Date(System.currentTimeMillis()); //获取当前时间

        boolean isYesteday = isYesterday(i);

        // day is at least 2 only once the timestamp is just over 24 hours old; when that holds and
        // it is not yesterday, only the date is shown.
        if (day - 1 > 0 && !isYesteday)
        {
            //当年显示 月日 否则 显示年月日
            Date date = new Date(Long.valueOf(t + "000"));
            String format = curdate.getYear() == date.getYear() ? "MM.dd" : "yyyy.MM.dd";

            DateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } else
        {
            if (hour > 0)
            {
                // One to 23 whole hours renders as N小时前; 24 hours or more falls to the date
                // formats below.
                if (hour < 24)
                {
                    sb.append(hour + "小时");
                } else
                {
                    Date date = new Date(Long.valueOf(t + "000"));
                    if (isYesteday)
                    {
                        DateFormat sdf = new SimpleDateFormat("昨天 HH:mm");
                        return sdf.format(date);
                    } else
                    {
                        //当年显示 月日 否则 显示年月日
                        String format = curdate.getYear() == date.getYear() ? "MM.dd" : "yyyy.MM.dd";

                        DateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format(date);
                    }
                }
            } else
            {
                if (minutes - 1 > 0)
                {
                    // A difference between 59 and 60 minutes rounds up to 60 while hour is still
                    // 0, e.g. 3,590,000 ms, and is shown as 1小时前.
                    if (minutes == 60)
                    {
                        sb.append("1小时");
                    } else
                    {
                        sb.append(minutes + "分钟");
                    }
                } else
                {
                    // A negative second, meaning a timestamp in the future, appends nothing and
                    // the method returns an empty string. 60 seconds is possible here only for a
                    // difference of 60,000 to 60,059 ms.
                    if (second >= 0)
                    {
                        if (second == 60)
                        {
                            sb.append("1分钟");
                        } else
                        {
                            sb.append("刚刚");
                        }
                    }
                }
            }
        }

        // The 前 suffix goes on every relative label except 刚刚 and the empty result.
        if (!TextUtils.isEmpty(sb.toString()) && !sb.toString().equals("刚刚"))
        {
            sb.append("前");
        }

        return sb.toString();
    }

    public static long getActivityServerTime(MallActivityParams pin)
    {
        // sys_time is in seconds and is scaled with 1000L so the sum stays long. The elapsed
        // milliseconds since phone_time are added and the total is truncated back to seconds. E.g.
        // sys_time 1,000, phone_time 5,000 and a current reading of 8,500 give 1,003,500 ms, so
        // 1,003.
        long time = pin.sys_time * 1000L + SystemClock.elapsedRealtime() - pin.phone_time;
        time = time / 1000;
        return time;
    }

    public static long getPrizeServerTime(TopicInfo.PrizeInfoBean prizeInfoBean)
    {
        // The same estimate as getActivityServerTime, for the prize object's system_time and
        // phone_time.
        return (prizeInfoBean.system_time * 1000L + SystemClock.elapsedRealtime() - prizeInfoBean.phone_time) / 1000;
    }

    /**
     * 将时间戳转化为yyyy-MM-dd HH:mm:ss格式的字符串
     */
    public static String formatDateTime(long timeInMillis) {
        Date date = new Date(timeInMillis);
        // Uses the default time zone and a 24-hour clock.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeTimeLong(long t)
    {
        StringBuffer sb = new StringBuffer();
        // t is already in epoch seconds, so no parsing step or empty-input check precedes the same
        // steps as formatRelativeTime.
        long i = t;

        i = i * 1000;
        long diff = System.currentTimeMillis() - i;
        // 秒数、分钟数(向上取整)、小时数(向下取整)、天数(向上取整)
        long second = (long) Math.ceil(diff / 1000);
        long diffBy60 = diff / 60;
        long minutes = (long) Math.ceil(diffBy60 / 1000f);
        long hour = (long) Math.floor(diffBy60 / 60 / 1000f);
        long day = (long) Math.ceil(diff / 24 / 60 / 60 / 1000f);

        Date curdate = new Date(System.currentTimeMillis()); //获取当前时间

        boolean isYesteday = isYesterday(i);

        if (day - 1 > 0 && !isYesteday)
        {
            //当年显示 月日 否则 显示年月日
            Date date = new Date(Long.valueOf(t + "000"));
            String format = curdate.getYear() == date.getYear() ? "MM.dd" : "yyyy.MM.dd";

            DateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } else
        {
            if (hour > 0)
            {
                if (hour < 24)
                {
                    sb.append(hour + "小时");
                } else
                {
                    Date date = new Date(Long.valueOf(t + "000"));
                    if (isYesteday)
                    {
                        DateFormat sdf = new SimpleDateFormat("昨天 HH:mm");
                        return sdf.format(date);
                    } else
                    {
                        //当年显示 月日 否则 显示年月日
                        String format = curdate.getYear() == date.getYear() ? "MM.dd" : "yyyy.MM.dd";

                        DateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format(date);
                    }
                }
            } else
            {
                if (minutes - 1 > 0)
                {
                    if (minutes == 60)
                    {
                        sb.append("1小时");
                    } else
                    {
                        sb.append(minutes + "分钟");
                    }
                } else
                {
                    if (second >= 0)
                    {
                        if (second == 60)
                        {
                            sb.append("1分钟");
                        } else
                        {
                            // Differences under about two minutes that are not exactly 60 whole
                            // seconds read 刚刚.
                            sb.append("刚刚");
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(sb.toString()) && !sb.toString().equals("刚刚"))
        {
            sb.append("前");
        }

        return sb.toString();
    }

    public static String formatRelativeTimeWithDefault(String t)
    {
        if (TextUtils.isEmpty(t)) return "";

        StringBuffer sb = new StringBuffer();
        long i = 0;
        try
        {
            // Parsing failures still return an empty string, as in formatRelativeTime.
            i = Long.parseLong(t);
        } catch (Exception e)
        {
            return "";
        }

        i = i * 1000;
        long diff = System.currentTimeMillis() - i;
        // 秒数、分钟数(向上取整)、小时数(向下取整)、天数(向上取整)
        long second = (long) Math.ceil(diff / 1000);
        long diffBy60 = diff / 60;
        long minutes = (long) Math.ceil(diffBy60 / 1000f);
        long hour = (long) Math.floor(diffBy60 / 60 / 1000f);
        long day = (long) Math.ceil(diff / 24 / 60 / 60 / 1000f);

        Date curdate = new Date(System.currentTimeMillis()); //获取当前时间

        boolean isYesteday = isYesterday(i);

        if (day - 1 > 0 && !isYesteday)
        {
            //当年显示 月日 否则 显示年月日
            Date date = new Date(Long.valueOf(t + "000"));
            String format = curdate.getYear() == date.getYear() ? "MM.dd" : "yyyy.MM.dd";

            DateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } else
        {
            if (hour > 0)
            {
                if (hour < 24)
                {
                    sb.append(hour + "小时");
                } else
                {
                    Date date = new Date(Long.valueOf(t + "000"));
                    if (isYesteday)
                    {
                        DateFormat sdf = new SimpleDateFormat("昨天 HH:mm");
                        return sdf.format(date);
                    } else
                    {
                        //当年显示 月日 否则 显示年月日
                        String format = curdate.getYear() == date.getYear() ? "MM.dd" : "yyyy.MM.dd";

                        DateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format(date);
                    }
                }
            } else
            {
                if (minutes - 1 > 0)
                {
                    if (minutes == 60)
                    {
                        sb.append("1小时");
                    } else
                    {
                        sb.append(minutes + "分钟");
                    }
                } else
                {
                    if (second >= 0)
                    {
                        if (second == 60)
                        {
                            sb.append("1分钟");
                        } else
                        {
                            sb.append("刚刚");
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(sb.toString()) && !sb.toString().equals("刚刚"))
        {
            sb.append("前");
        }


        // A future timestamp leaves the result empty, and here it is replaced by 刚刚 rather than
        // returned empty.
        if (sb.toString().trim().length() == 0)
        {
            sb.append("刚刚");
        }

        return sb.toString();
    }

    public static String formatDayLabel(long t)
    {
        // t is in epoch seconds; DateUtils.isToday and isYesterday both compare calendar days in
        // the default time zone, and older dates print month and day without the year.
        long time = t * 1000;
        if (DateUtils.isToday(time))
        {
            return "今天";
        }
        if (isYesterday(time))
        {
            return "昨天";
        }

        Date date = new Date(Long.valueOf(t + "000"));
        DateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(date);
    }

    public static long parseUtcTime(String dateFormat, String strDate)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.CHINA);
        // The text is read as UTC whatever the device zone is, with Locale.CHINA for any month or
        // weekday names in the pattern; the result is epoch milliseconds.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = new Date(); //获取当前时间

        try
        {
            // On a ParseException, date keeps the moment captured before parsing, so a failed
            // parse returns the current time.
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        return date.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDotDate(String t)
    {
        // The same seconds-or-milliseconds rule as formatTimestamp.
        t = t.length() == 10 ? t + "000" : t;
        Date date = new Date(Long.valueOf(t));
        DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date);
    }

    public static Date parseDate(String date)
    {
        Date nowDate = null;
        Calendar calendar = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try
        {
            nowDate = formatter.parse(date);

            calendar = Calendar.getInstance();
            calendar.setTime(nowDate);

        } catch (ParseException e)
        {
            e.printStackTrace();
            // A parse failure returns null; on success the Calendar step returns the same
            // local-midnight moment as the parsed Date.
            return null;
        }
        return calendar.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDashDateDaysAgo(int daysgo)
    {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // The same steps as getDotDateDaysAgo, with a dash-separated result.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - daysgo);
        Date newDate = null;
        try
        {
            newDate = sdfd.parse(sdfd.format(calendar.getTime()));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        String sdflast = sdfd.format(newDate);
        return sdflast;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDashDateBeforeDays(String day, int daysgo)
    {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        // The same fixed-position reading and result as getDateBeforeDays.
        Date dayDate = new Date(Integer.valueOf(day.substring(0, 4)) - 1900, Integer.valueOf(day.substring(5, 7)) - 1, Integer.valueOf(day.substring(8, 10)));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayDate);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - daysgo);
        Date newDate = null;
        try
        {
            newDate = sdfd.parse(sdfd.format(calendar.getTime()));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        String sdflast = sdfd.format(newDate);
        return sdflast;
    }

    public static String getWeekdayName(Date checkin_date)
    {
        String weekDays[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(checkin_date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // that starts with 周日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0) w = 0;

        return weekDays[w];
    }
}
