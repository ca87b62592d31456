/*
 * Downloads a file in the background to writePath and moves a ProgressBar as bytes arrive.
 * Afterwards it hands the file to the package installer and ends the app's process. The URL that
 * is fetched is the one passed to execute, not the constructor's. If an I/O error cuts the
 * download short, the partial file is deleted, so installAPK finds no file and stops.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class VersionAsyncTask extends AsyncTask<URL, Integer, Void> {

    private ProgressBar prgBar;
    private URL url;
    private String writePath;
    private File file;
    private Context context;

    public VersionAsyncTask(URL url, String writePath, ProgressBar prgBar, Context context) {
        this.url = url;
        this.writePath = writePath;
        this.context = context;
        this.prgBar = prgBar;
    }

    @Override
    protected Void doInBackground(URL... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) params[0].openConnection();
            conn.setRequestMethod("GET");
            // Gives up on connecting after 5 seconds; any reply other than 200 writes nothing.
            conn.setConnectTimeout(5 * 1000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                Log.i("did", "true");
                InputStream is = conn.getInputStream();
                // This is -1 if the server sends no length, and then the progress count stays at
                // 0.
                int total = conn.getContentLength(); //获取下载文件的大小
                Log.i("total", total + "");
                byte[] buf = new byte[70 * 1024];
                file = new File(writePath);
                // Creates any missing folders above the target before the stream opens it.
                file.getParentFile().mkdirs();
                //读取数据的长度
                int length = 0;
                //记录进度条，读一次数据，就更新一次进度...
                int count = 0;
                FileOutputStream fos = new FileOutputStream(file);  //在写入的目录下创建目标文件

                while ((length = is.read(buf)) != -1) {

                    fos.write(buf, 0, length);
                    Log.i("length", length + "");
                    if (total > 0) {
                        // Scales each chunk so a full download adds up to about 10240. For a total
                        // of 1,024,000 bytes the divisor is 100, so a 71,680-byte chunk adds 716;
                        // truncating each chunk makes the final count a little low.
                        count += (int) (length / (total / 10240f));
                    }
                    //触发onProgressUpdate(Integer...)方法
                    publishProgress(count);
                }
                fos.flush();  //清空缓存
                fos.close();
                is.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.e("file", e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("file", e.toString());
            // The file is set only after a 200 reply, so an earlier failure has nothing to delete.
            if (file != null) {
                //下载未完成: 删除残缺文件, 不安装
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void mVoid) {
        super.onPostExecute(mVoid);
        //下载完成后调用手机的安装器
        Log.i("start", "下载完成！");
        new Thread() {

            @Override
            public void run() {

                installAPK();
            }
        }.start();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.i("down", "开始下载。。");
    }

    /**
     * Runs on the UI thread with each cumulative count from publishProgress.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        //更新进度条
        prgBar.setProgress(values[0]);
    }

    private void installAPK() {
        File apkfile = new File(writePath);

        if (!apkfile.exists()) {
            Log.e("error", "该文件不存在");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Required to start an activity from a context that may not be an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);
        // Ends this app's process right after launching the installer, which runs as a separate
        // activity.
        android.os.Process.killProcess(android.os.Process.myPid());  //结束当前进程
    }

}
