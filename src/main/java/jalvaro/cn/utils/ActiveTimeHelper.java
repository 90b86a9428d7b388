/*
 * Builds day labels and, for each day, a list of HH:mm time slots for a window between a start and
 * an end timestamp; it also computes the time left in the current day. getDays returns the
 * "yyyy-MM-dd" labels and fills the static times list alongside them, so entry i of times holds
 * the slots for day i. getTimes returns that list. Each getDays call replaces the list, so read
 * getTimes after getDays and before the next call; it is null before the first call.
 */
package jalvaro.cn.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActiveTimeHelper {






    /*
    * 计算当前时间戳距离当天结束的时间戳
    * */
    public static long computeComplementation(long timestamp){
        // Adding eight hours shifts the timestamp so the modulo lands on day boundaries at UTC+8
        // rather than UTC.
        long hours = 3600000*8;
        long oneDay = 3600000*24;

        long elapsed = (timestamp+hours)%oneDay;

        // Returns the milliseconds left until the last millisecond of the shifted day. Example:
        // timestamp 0 gives elapsed 28800000, so the result is 86400000 - 28800000 - 1 = 57599999.
        return oneDay - elapsed -1;

    }






    /*
    * 获取起始时间之间的时间列表
    * @param startActiveTime 起始时间
    * @param endActiveTime 结束时间
    * @param diffMs 相差的毫秒数
    * @param endMs 在结束字段后面补的毫秒数
    * @param startMs 在开始字段后面补的毫秒数
    * @param gap 两个选择时间的间隔
    * */
    public static List<String> getDays(long startActiveTime, long endActiveTime, long diffMs, long endMs, long startMs, long gap) {
        // 返回的日期集合
        List<String> days = new ArrayList<String>();
        // The shared slot list is rebuilt here so that its entries stay index-aligned with the
        // days returned below.
        times = new ArrayList<>();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The start is shifted by both diffMs and startMs, while the end only gets endMs; diffMs
        // therefore applies to the start and the current time but not to the end.
        Date dateBegin = new Date(startActiveTime + diffMs + startMs);    //设置开始时间(加上时区差)
        Date dateEnd = new Date(endActiveTime + endMs);      //设置结束时间

        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dateBegin);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dateEnd);


        long now = System.currentTimeMillis();
        Date curDateBegin = new Date(now + diffMs);    //设置当前时间(加上时区差)
        Calendar calCur = Calendar.getInstance();
        //使用给定的 Date 设置此 Calendar 的时间
        calCur.setTime(curDateBegin);


        // The current hour and minute come from the shifted clock and are used to drop slots that
        // have already passed on the current date.
        int currentExactHour = calCur.get(Calendar.HOUR_OF_DAY);//得到24小时制的时
        int currentExactminute = calCur.get(Calendar.MINUTE);//得到分钟

        System.out.println("当前时间是:"+currentExactHour+":"+currentExactminute);


        //如果当前时间小于配送起始时间，那么我们从配送起始时间开始生成时间时间段
        if (calCur.before(calBegin)){
            // Reached only when the shifted clock is still before the start, so days run from the
            // start date. In the other branch days run from the shifted current date, and if that
            // is already at or past the end, both lists stay empty.
            while (calBegin.before(calEnd)) {
                // 先把当前日期转换为datefomart传入list
                String dateStr = dateFormat.format(calBegin.getTime());

                days.add(dateStr);
                List<String> dayTimes = new ArrayList<>();
                // The slot count is one day divided by gap, so gap must be positive; a gap of zero
                // throws ArithmeticException. Example: gap 1800000 gives 48 slots, and i = 3 gives
                // 5400000 ms, which is hour 1, minute 30, written "01:30".
                int count = (int)(86400000 / gap);
                for (int i=0; i<count; i++){
                    int hour = (int) (gap * i / 3600000);
                    int minute = (int) ((gap * i % 3600000) / (60 * 1000));

                    String hourStr;
                    // Hours and minutes below 10 get a leading zero, so every slot is written as
                    // HH:mm.
                    if (hour > 9) {
                        hourStr = hour + "";
                    } else {
                        hourStr = "0" + hour;
                    }
                    String minuteStr;
                    if (minute > 9) {
                        minuteStr = minute + "";
                    } else {
                        minuteStr = "0" + minute;
                    }

                    // If the shifted current time is not past startActiveTime, every slot of the
                    // day is kept.
                    if (now + diffMs <= startActiveTime){
                        dayTimes.add(hourStr + ":" + minuteStr);
                    }else{
                        Calendar now2 = Calendar.getInstance();
                        // Days other than the current calendar date keep every slot. On the
                        // current date, only slots strictly after the current hour and minute
                        // remain.
                        if (!dateStr.equals(dateFormat.format(calCur.getTime()))){
                            //大于当前日期，可以直接添加所有时间
                            dayTimes.add(hourStr + ":" + minuteStr);
                        }else {
                            //如果是当天时间，则添加
                            if (hour > currentExactHour){
                                dayTimes.add(hourStr + ":" + minuteStr);
                            }else if (hour == currentExactHour){
                                if (minute>currentExactminute){
                                    dayTimes.add(hourStr + ":" + minuteStr);
                                }
                            }
                        }
                    }

                }

                // 别忘了，把起始日期加一天
                calBegin.add(Calendar.DAY_OF_YEAR, 1);

                // Added after the date moves forward, but still one entry per day label, so days
                // and times keep the same length.
                times.add(dayTimes);

            }
        }else {//如果当前时间大于配送起始时间，说明已经可以订今天的时间点了
            // This loop moves calCur itself forward one day at a time, so the labels and slot
            // lists run from the shifted current date up to the end.
            if (calCur.before(calEnd)) {//如果当前时间在配送结束时间之间，开始生成后面的配送时间点
                while (calCur.before(calEnd)) {
                    // 先把当前日期转换为datefomart传入list
                    String dateStr = dateFormat.format(calCur.getTime());

                    days.add(dateStr);
                    List<String> dayTimes = new ArrayList<>();
                    int count = (int) (86400000 / gap);
                    for (int i = 0; i < count; i++) {
                        int hour = (int) (gap * i / 3600000);
                        int minute = (int) ((gap * i % 3600000) / (60 * 1000));

                        String hourStr;
                        if (hour > 9) {
                            hourStr = hour + "";
                        } else {
                            hourStr = "0" + hour;
                        }
                        String minuteStr;
                        if (minute > 9) {
                            minuteStr = minute + "";
                        } else {
                            minuteStr = "0" + minute;
                        }

                        if (now + diffMs <= startActiveTime){//如果当前时间小于起始配送时间，说明就是按照配送时间来
                            dayTimes.add(hourStr + ":" + minuteStr);
                        }else{
                            Calendar now2 = Calendar.getInstance();
                            // Here a day keeps all of its slots when calCur, which carries the
                            // diffMs shift, is later than a fresh reading of the real clock.
                            // Otherwise the same strictly-later hour and minute filter applies.
                            if (calCur.after(now2)){
                                //大于当前日期，可以直接添加所有时间
                                dayTimes.add(hourStr + ":" + minuteStr);
                            }else {
                                //如果是当天时间，则添加
                                if (hour > currentExactHour){
                                    dayTimes.add(hourStr + ":" + minuteStr);
                                }else if (hour == currentExactHour){
                                    if (minute>currentExactminute){
                                        dayTimes.add(hourStr + ":" + minuteStr);
                                    }
                                }
                            }
                        }


                    }

                    // 别忘了，把当前日期加一天
                    calCur.add(Calendar.DAY_OF_YEAR, 1);

                    times.add(dayTimes);


                }
            }
        }



        return days;
    }


    private static List<List<String>> times;

    /**
     * Returns the list that the last getDays call built, not a copy, so a caller's changes are
     * seen by later readers until the next getDays call.
     */
    public static List<List<String>> getTimes() {
        return times;
    }


}
