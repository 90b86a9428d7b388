/*
 * Converts Unix-second timestamps to formatted date strings, turns second counts into readable
 * durations, and does simple date arithmetic, all through static helpers using SimpleDateFormat in
 * the default time zone. Formatting helpers multiply seconds by 1000 before building a Date.
 * Shifting helpers parse a string, add fixed 24-hour spans in milliseconds and reformat with the
 * same pattern. The three shifting methods store each result in one shared static field, and
 * return that field's earlier value when parsing fails. Duration helpers split second counts with
 * integer division.
 */
package jalvaro.cn.utils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 关于时间转化和比较的方法
 */
public class TimeHelper {
    /**
     * Holds the latest result of computeDataAfterDays, computeDataAfterDaysWithout or getDate,
     * whichever ran last; it is null until one of them succeeds, and a failed parse in any of them
     * returns it as it stands.
     */
    private static  String times;

    /**
     * Formats a seconds timestamp string as date and time to the second; the text must parse as an
     * int or a NumberFormatException is thrown.
     */
    public static String ToHMS(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lcc_time = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String date = sdr.format(new Date(i * 1000L));
        return date;
    }

    /**
     * Takes seconds as a long and formats only the date, dot-separated.
     */
    public static String ToYHM(long time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        String date = sdr.format(new Date(time * 1000L));
        return date;
    }

    /**
     * Despite its name, the output keeps hours and minutes after the date.
     */
    public static String ToYMD(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Long lcc_time = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String date = sdr.format(new Date(i * 1000L));
        return date;
    }

    /**
     * Formats only the date, with Chinese year, month and day markers.
     */
    public static String ToYMD_CHINA(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
        Long lcc_time = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String date = sdr.format(new Date(i * 1000L));
        return date;
    }

    /**
     * Same Chinese date markers as ToYMD_CHINA, followed by hours and minutes.
     */
    public static String Totime(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Long lcc_time = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String date = sdr.format(new Date(i * 1000L));
        return date;
    }

    /**
     *  获取time之后day天又三十分钟的时间
     * @param day
     */
    public static String computeDataAfterDays(String time,int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(time));
            // Days are fixed 24-hour spans rather than calendar days, and 24L makes the product
            // long; e.g. "2020-01-01 10:00" with day 2 gives "2020-01-03 10:30".
            long currentTime = calendar.getTimeInMillis()+day * 24L * 60 * 60 * 1000+30 * 60 * 1000;
            times = formatter.format(new Date(currentTime));
            return times;
        } catch (Exception ex) {
            // A failed parse returns the shared field, which may be another call's result or null.
            return times;
        }
    }

    /**
     *  获取time之后day天的时间
     * @param day
     */
    public static String computeDataAfterDaysWithout(String time,int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(time));
            // Same arithmetic without the extra 30 minutes, so "2020-01-01 10:00" with day 2 gives
            // "2020-01-03 10:00".
            long currentTime = calendar.getTimeInMillis()+day * 24L * 60 * 60 * 1000;
            times = formatter.format(new Date(currentTime));
            return times;
        } catch (Exception ex) {
            return times;
        }
    }

    /**
     * Formats a second count as zero-padded days and hours after rounding up to a whole minute;
     * negative input returns a message string instead.
     */
    public static String dayHours(long time){
        if(time < 0){
            return  "times必须大于等于0";
        }
        // Counts above 60 round up to the next minute, 1 to 60 become exactly 60, and 0 stays 0;
        // e.g. 3661 becomes 3661 + 60 - 1 = 3720.
        if(time>60){
            if(time%60!=0){
                time=time+60-time%60;
            }  }else if(time<=0) {
            time=0;
        }else {
            time=60;
        }
        long day = time / 86400;
        long hour = time % 86400 / 3600;
        long minuse = time % 3600 / 60;
        String day_m = day<10?"0"+day:day+"";
        String hour_m = hour<10?"0"+hour:hour+"";
        String minuse_m = minuse<10?"0"+minuse:minuse+"";
        // Only days and hours reach the output, so 3720 yields "00天01小时" and the minutes are
        // dropped.
        return day_m+"天"+hour_m+"小时";
    }

    /**
     * Same rounding and split as dayHours but adds minutes; e.g. 90061 rounds to 90120, giving 1
     * day, 1 hour, 2 minutes as "01天01小时02分钟".
     */
    public static String dayHoursMinuse(long time){
        if(time < 0){
            return  "times必须大于等于0";
        }
        if(time>60){
            if(time%60!=0){
                time=time+60-time%60;
            }  }else if(time<=0) {
            time=0;
        }else {
            time=60;
        }
        long day = time / 86400;
        long hour = time % 86400 / 3600;
        long minuse = time % 3600 / 60;
        String day_m = day<10?"0"+day:day+"";
        String hour_m = hour<10?"0"+hour:hour+"";
        String minuse_m = minuse<10?"0"+minuse:minuse+"";
        return day_m+"天"+hour_m+"小时"+minuse_m+"分钟";
    }

    /**
     * 两个日期相差多少天
     *
     * @param str1
     *            日期参数 1 格式：1990-01-01
     * @param str2
     *            日期参数 2 格式：2009-01-01
     * @return 相差的天数
     *
     * */

    public static int daysBetween(String str1,String str2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long day =0;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(formatter.parse(str1));
            long time1 = cal.getTimeInMillis();
            cal.setTime(formatter.parse(str2));
            long time2 = cal.getTimeInMillis();
            // Millisecond difference divided by one day, truncated toward zero; e.g. 2009-01-01 to
            // 2009-01-03 gives 2, and reversing the arguments gives -2.
            day = (time2-time1)/(1000*3600*24);
            return   Integer.parseInt(String.valueOf(day));
        } catch (Exception e) {
            // If either date fails to parse, day is still 0, so the result is 0.
            return   Integer.parseInt(String.valueOf(day));
        }
    }





    /**
     *  获取time之后day天的日期
     * @param day
     */
    public static String getDate(String time,int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(time));
            // Adds whole days to a yyyy-MM-dd date and shares the static field and failure
            // behaviour of the other shifting methods.
            long currentTime = calendar.getTimeInMillis() + day * 24L * 60 * 60 * 1000;
            times= formatter.format(new Date(currentTime));
            return times;
        } catch (Exception ex) {
            return times;
        }
    }

    /**
     * Returns the current epoch time in milliseconds as decimal text.
     */
    public static String  getDateLong() {

        Date i =new Date(System.currentTimeMillis());

        return String.valueOf(i.getTime());

    }

    public static long getDateLongLong() {

        long i =new Date(System.currentTimeMillis()).getTime();

        return i;

    }


    /**
     * 将java.util.Date转换为10位时间戳数字
     */
    public static int getSecondTimestamp(Date date){
        // A null date yields 0.
        if (null == date) {
            return 0;
        }
        /**毫秒时间戳*/
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            // Dropping the last three digits of the millisecond string divides by 1000; under 1000
            // ms the string is too short and 0 is returned.
            return Integer.valueOf(timestamp.substring(0,length-3));
        } else {
            return 0;
        }
    }

    /**
     * 将java.util.Date转换为10位时间戳数字
     */
    public static int getSecondTimestampTwo(Date date){
        if (null == date) {
            return 0;
        }
        // Same seconds value obtained by dividing the milliseconds by 1000 directly.
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }
    /**
     * 通过秒数计算两个时间相差的时和分（不足一分钟按一分钟算）
     */
    public static String getTimeDifferenceHour(String millisecond, String millisecondTwo){

        long changeOne = Long.parseLong(millisecond);
        long changeTwo = Long.parseLong(millisecondTwo);
        // Both arguments are treated as second counts, and the second is subtracted from by the
        // first.
        long temp = changeTwo-changeOne;
        long hour = temp/3600;
        long minute = temp-(hour*3600); //剩余的秒数
        // A partial minute counts as a full one; e.g. 3725 seconds gives 1 hour with 125 left, 125
        // % 60 is 5, so "1时3分".
        if (minute%60==0){
            minute =  minute/60; //剩余的分钟数
        } else {
            minute =  minute/60+1; //剩余的分钟数
        }
        return hour+"时"+ minute+"分";
    }
    /**
     * 通过时间计算周几
     */
    public static String getWeek(String dateStr){
        // The weekday name comes from the default locale.
        Date date = strToDate(dateStr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE" );
        String week = sdf.format(cal.getTime());
        return week;
    }

    // string类型换成date类型
    // strDate 要转换的string类型的时间，格式yyyy-MM-dd
    public static Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition form of parse returns null instead of throwing when the text does not
        // match.
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }
    /**
     * 时间戳转换成时间
     */
    public static String stampToDate(String s){
        String res;
        //s:为时间戳  设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //s单位是秒
        long lt = new Long(s);
        // The input is seconds, so it is scaled to milliseconds before formatting.
        Date date = new Date(lt*1000);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * 秒转换成小时分钟和秒
     */
    public static String reverSecondsToHourMilline(String times){
        long houConstant = 60*60; //一小时多少秒
        long minuteZhuanhuan = 60; //一分钟多少秒

        long hou = Long.parseLong(times);
        // Whole hours first, then minutes and seconds from the remainder; e.g. "3725" gives
        // "1时2分钟5秒".
        long temp = hou/houConstant;
        hou = hou-(temp*houConstant); //剩余的秒数
        long minute =  hou/60; //剩余的分钟数
        long second =  hou-(minute*minuteZhuanhuan); //剩余的秒数
        return temp+"时"+minute+"分钟"+second+"秒";
    }

    /**
     * 判断 是否差 7天
     * @param zxTime 最新一次的登录时间
     * @param time   上次登录时间
     * */
    public static boolean toLogin(String zxTime,String time) {
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
           long longDate=3600000;
            try {
                long conversationTime = df.parse("2016-11-27 12:00:00").getTime();
                long currentTime = df.parse("2016-11-25 11:0:00").getTime();
                // Both arguments are read as millisecond timestamps; the difference is truncated
                // to whole hours.
                long cha_hour = (Long.valueOf(zxTime) - Long.valueOf(time)) / longDate;
                // True only beyond 168 hours, so 168.9 hours truncates to 168 and returns false;
                // non-numeric input also falls through to false.
                if(cha_hour>168){
                    return true;

                }

            }catch (Exception e){

            }

           return false;
    }

}
