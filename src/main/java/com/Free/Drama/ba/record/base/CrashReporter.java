/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it gathers
 * package version and Build fields, shows a toast from its own looper thread, and reports the
 * trace plus device fields through EventLogger as a "Crash_Report" event. It also writes the stack
 * trace to a timestamped file on mounted external storage, then waits three seconds, relaunches
 * the app and kills the process. init must run before any crash, because handleException,
 * showToast and restartApp all read the context it stores.
 */
package com.Free.Drama.ba.record.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReporter implements Thread.UncaughtExceptionHandler{


    //系统默认的异常处理（默认情况下，系统会终止当前的异常程序）
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set only by init; stays null until then, and every crash path dereferences it.
     */
    private Context context;
    /**
     * Accumulates across calls: each collectDeviceInfo overwrites matching keys and nothing is
     * ever removed.
     */
    private Map<String,String> deviceInfo = new HashMap<>();
    /**
     * 线程安全的单例模式
     */
    private volatile static CrashReporter instance;

    /**
     * Private so the only instance comes from getInstance.
     */
    private CrashReporter(){

    }

    /**
     * 自定义的异常处理逻辑
     *
     * @param ex
     * @return true: 如果处理了该异常信息; 否则返回false
     */
    private boolean handleException(Throwable ex) {
        // A null throwable is the only case reported as unhandled, which lets uncaughtException
        // hand it to the previous handler.
        if (ex == null){
            return false;
        }
        // Must come before saveCrashLog, which reads deviceInfo to build the report text.
        collectDeviceInfo(context);
        //使用Toast来显示异常信息
        new Thread(this::showToast).start();

        // Runs synchronously on the crashing thread while the toast thread runs in parallel.
        saveCrashLog(ex);

        return true;
    }

    /**
     * Toast needs a Looper on the calling thread, so one is prepared here. loop() then blocks for
     * good, keeping the toast alive until the process is killed.
     */
    private void showToast(){
        Looper.prepare();
        Toast.makeText(context, "Sorry, an exception has occurred in the program.", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

    /**
     * The reported text holds the key=value device lines followed by the trace. The file written
     * below holds only the trace.
     */
    private void saveCrashLog(Throwable ex){
        // 上报设备信息和异常堆栈，并把堆栈写入 crash-<时间>.log
        StringBuffer sb = new StringBuffer();
        //获取手机信息
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // HashMap iteration order is unspecified, so the device lines come out in no fixed
            // order.
            sb.append(key + "=" + value + "\n");
        }
        //获取异常信息
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace writes into the StringWriter, so res holds the same text the console
        // would show.
        ex.printStackTrace(printWriter);

        // printStackTrace already prints the "Caused by" sections of the whole cause chain.


        printWriter.close();
        String res = writer.toString();
        sb.append(res);


        //统计日志

        JSONObject eventParam = new JSONObject();
        try {
            // The event is built in the name/params array shape that the next block reads back, so
            // both sides must keep the same field names.
            eventParam.put("eventName", "Crash_Report");
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("paramName", "err_msg");
            object.put("paramValue", sb.toString());
            jsonArray.put(object);
            eventParam.put("params", jsonArray);
        } catch (Exception e) {
        }

        try {
            HashMap< String,String > data = new HashMap<String, String>();
            // Re-parsing the serialized object turns the params array into a flat paramName to
            // paramValue map, here a single err_msg entry.
            JSONObject event4PostParams = new JSONObject(eventParam.toString());
            JSONArray array = event4PostParams.optJSONArray(Params.wrap("params"));
            String eventName = event4PostParams.getString(Params.wrap("eventName"));

            // One entry per params element; a later element with the same paramName replaces an
            // earlier one.
            for(int i = 0; i < array.length(); ++i) {
                data.put(array.optJSONObject(i).getString(Params.wrap("paramName")), array.optJSONObject(i).getString(Params.wrap("paramValue")));
            }

            // coreLog is true only when the type entry in data is 1. A crash's data holds no type
            // entry, so the crash goes out as an app event (type 2).
            EventLogger.trackCoreEvent(eventName,data,"1".equals(data.get(Params.wrap("REDIRECTION-CATEGORY-TYPE-KIND"))));
        } catch (Exception e) {
            e.printStackTrace();

        }



        // Colons are replaced so the name is file-system friendly, for example a time of 12:05:09
        // becomes 12-05-09 inside the name.
        String fileName = "crash-" + getTimestamp().replace(':', '-') + ".log";

        //判断sd卡是否可用，然后取出sd路径
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

            // The directory sits at the root of shared external storage, not in app-private space.
            String path = Environment.getExternalStorageDirectory().getPath() + "/crash_logInfo/";
            File dir = new File(path);
            //如果不存在就创建这个文件夹
            if (dir.exists() == false) {
                // The mkdirs result is not checked; if the directory is still missing, the
                // FileOutputStream below throws and the catch prints the error.
                dir.mkdirs();
            }

            try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                // getBytes uses the platform default charset.
                fos.write(res.toString().getBytes());
            }catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Double-checked locking: the volatile field guarantees other threads never see a half-built
     * instance, and the lock is taken only while instance is still null.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            //双重检查单例模式（经典做法）
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 收集手机的信息
     *
     * @param context
     */
    public void collectDeviceInfo(Context context) {
        // Any failure in the package lookup is swallowed, leaving version keys absent or holding
        // values from an earlier call.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {

                String versionName = packageInfo.versionName;
                if (versionName == null){
                    versionName = "null";
                }

                // Concatenation with an empty string converts the int code to text.
                String versionCode = "" + packageInfo.versionCode;

                //将手机信息保存
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (Exception e) {
        }
        //通过反射拿到所有字段名和值
        Field[] fields = Build.class.getDeclaredFields();
        // Reads every static field declared on Build by reflection. Array fields are formatted
        // with Arrays.toString, and a field whose value is null throws inside the try and is
        // skipped.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String name = field.getName(); //字段名
                Object raw = field.get(null);
                String value = raw instanceof Object[] ? Arrays.toString((Object[]) raw) : raw.toString(); //字段值
                deviceInfo.put(name, value);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts the app's launch intent and then kills the current process, so the relaunched
     * activity runs in a fresh process.
     */
    public void restartApp() {
        //获取到启动本应用的intent
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        context.startActivity(intent);//启动当前应用
        // 杀掉进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
     */
    public String getTimestamp() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        return time;
    }
    /**
     * Keeps the earlier default handler before replacing it, so uncaughtException can still fall
     * back to it.
     */
    public void init(Context context) {
        this.context = context;
        //获取到默认的异常处理程序的引用
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //将该类设置为默认的异常处理
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    /**
     * 线程因未捕获的异常而终止时调用
     */
    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // handleException always runs first. The previous handler is used only when it returns
        // false and a handler exists; otherwise control falls through to the sleep and restart.
        if(!handleException(e) && defaultHandler != null){
            //如果我们没有处理异常，将异常交给系统（系统会杀掉整个程序）
            defaultHandler.uncaughtException(t, e);
            return;
        }

        try {
            // The pause gives the toast thread and EventLogger's executor, which stores and posts
            // the crash event asynchronously, time to work before restartApp kills the process.
            Thread.sleep(3000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        //重启程序
        restartApp();
    }
}
