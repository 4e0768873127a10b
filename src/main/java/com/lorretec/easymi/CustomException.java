/*
 * Installs itself as the process-wide uncaught exception handler and keeps the handler it
 * replaced. On a crash it puts a new report at the front of a log file on external storage, then
 * closes all activities and kills the process. getInstance then init must be called once. Each
 * report holds a timestamp, the engine version, device data and the stack trace, followed by the
 * file's earlier contents.
 */
package com.lorretec.easymi;

import android.os.Build;
import android.os.Environment;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;

public class CustomException implements Thread.UncaughtExceptionHandler
{
	private static CustomException instance = null;
	
	private Thread.UncaughtExceptionHandler defaultExceptionHandler = null;
	
	private CustomException()
	{}
	
	public static CustomException getInstance()
	{
		// The instance is created lazily on the first call and reused afterwards.
		if (instance == null)
		{
			instance = new CustomException();
		}
		
		return instance;
	}
	
	public void init()
	{
		// 获取系统默认的碰撞管理者
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 让这个类成为默认的碰撞管理者
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{		
		// handleException returns false for any non-null throwable, so a report is written
		// whenever a previous default handler existed; that previous handler is only checked here,
		// never called.
		if (!handleException(ex) && defaultExceptionHandler != null)
		{
			//记录堆栈信息到本地文件
			ex.printStackTrace();
			
			String path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+"/kk_crash/"
					+EasyMIApplication.getInstance().getPackageName()
					+"/ZhdUncaughtExceptionLog.txt";
			
			FileOutputStream fos = null;
			PrintStream pWriter = null;
			
			
			try
			{
				FileUtil.checkAndCreateDirs(path);
				File file = new File(path);
				if(!file.exists())
				{
					file.createNewFile();
				}
				
				// Reads the whole existing log so it can be written back after the new entry,
				// because the FileOutputStream opened below truncates the file.
				FileInputStream fis = new FileInputStream(file);
				byte[] lastContent = new byte[fis.available()];
				fis.read(lastContent,0,fis.available());
				fis.close();
				
				String lastContentStr = new String(lastContent);
				
				fos = new FileOutputStream(file);
				pWriter = new PrintStream(fos);
				
				pWriter.print(sdf.format(System.currentTimeMillis())+" : "+"");
				pWriter.append("\n");
				
				String kkVersion = "unknown";
				
				try
				{
					// Falls back to "unknown" if looking up the Engine module or its version item
					// throws.
					kkVersion = Config.getInstance().getMoudle("Engine").getStringItem("version","unknown");
				}
				catch (Exception e)
				{				
				}
				
				pWriter.print("kkVersion "+kkVersion+" " 
						+"androidOsVersion: " + android.os.Build.VERSION.RELEASE + " "
						+"osModel: " + android.os.Build.MODEL + " " 
						+"manufatory: " + android.os.Build.MANUFACTURER
						);
				
				pWriter.append("\n");
				ex.printStackTrace(pWriter);
				pWriter.append("\n\n");
				
				// 新日志写在前，旧内容追加在后
				pWriter.append(lastContentStr);
				
				fos.flush();
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					if(fos != null)
					{
						fos.close();
					}
					
					if(pWriter != null)
					{
						pWriter.close();
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			
			
		}
		
		//关闭所有Activity
		ActivityManager.getInstance().finishAll();
		
		// 结束进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex)
	{
		// Returns true only for a null throwable, which is the only case treated as handled.
		return ex == null;
	}
	
}
