/*
 * Lets the user hand-write a signature on a pen-input layout, optionally reloading earlier
 * strokes, then exports it as a PNG on a white background plus a raw stroke data file and
 * broadcasts both paths. Pen width and color come first from the launching intent and are then
 * overridden by per-user preferences once a width has been saved. The settings picker changes the
 * pen and persists its color and width. Leaving by the back button, the back key or a completed
 * save always broadcasts a result and finishes.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnovex.eink.api.PennableLayout;
import com.elnovex.penpanel.PenPanel;
import com.elnovex.widget.PenPickerView;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureErEnActivity extends Activity
{
    /**
     * Drawing surface shared by every listener; it is only valid after setContentView in onCreate.
     */
    private PennableLayout mPennable ;
    public static SignatureErEnActivity mInstace = null;
    public int userID;
    public Context context;
    /**
     * Preferences file keyed by the current user ID, so each user keeps their own pen color and
     * width.
     */
    SharedPreferences penState;
    /**
     * Path of previously saved stroke data handed in by the caller; it may be absent, in which
     * case the load failure is only logged.
     */
    public String rawFile;
    /**
     * Order matters: the intent pen values are applied first, and stored preferences are read only
     * after penState exists, so saved values win over the intent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_signture_eren);
        mPennable = (PennableLayout) findViewById(R.id.ink);
        mPennable.setSideKeyEnable(true);
        // A missing pen_size falls back to 2, which setUserPenSize maps to width 6.
        int penSize = getIntent().getIntExtra("pen_size",2);
        String penColor = getIntent().getStringExtra("pen_color");
        rawFile= getIntent().getStringExtra("raw_file");
        setUserPenSize(penSize);
        setUserPenColor(penColor);
        inListenter();
        try
        {
            mPennable.load(rawFile);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        //获取笔记状态
        userID = UserModule.getInstance().getCurrUserID();
        context = SignatureErEnActivity.this;
        // penState and context must be set before getStrokeWidth or getStrokeColor runs, otherwise
        // they return the defaults.
        penState= context.getSharedPreferences("config.erenPen"+userID, Context.MODE_PRIVATE);
        // A stored width of 0 means nothing was saved yet, so the intent values stay; any saved
        // width also brings the saved color, which defaults to black.
        if(getStrokeWidth()!=0)
        {
            mPennable.setStrokeColor(getStrokeColor());//设置笔迹颜色。
            mPennable.setStrokeWidth(getStrokeWidth());//设置笔迹宽度。
        }

    }

    /**
     * Wires the back, clear, undo, settings and complete buttons to the drawing surface.
     */
    private void inListenter()
    {
        TextView pennClear = (TextView)findViewById(R.id.penn_clear);
        TextView pennUndo = (TextView)findViewById(R.id.penn_undo);
        TextView pennComplete = (TextView)findViewById(R.id.penn_complete);
        TextView pennSetting = (TextView)findViewById(R.id.penn_setting);
        TextView mBack = (TextView) findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Null paths tell the receiver the signature was cancelled.
                EWeixinBroadcastSender.getInstance().sentSignaturePicResult(null,null);
                SignatureErEnActivity.this.finish();
            }
        });
        pennClear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPennable.clear();
            }
        });
        pennUndo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPennable.undo();
            }
        });
        pennSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final PenPickerView panel = new PenPickerView(SignatureErEnActivity.this,SignatureErEnActivity.this.getPackageName());
                panel.onAdded(null,new PenPanel.Callback()
                {
                    @Override
                    public void sendPenChanged(Context context, PenPanel.Pen pen) // 回调函数
                    {
                        mPennable.setStrokeColor(pen.getPenColor());
                        mPennable.setStrokeWidth(pen.getPenWidth());
                        // The values are read back from the layout, so what is persisted is what
                        // the layout actually accepted.
                        saveStrokeColor(mPennable.getStrokeColor());
                        saveStrokeWidth(mPennable.getStrokeWidth());
                    }
                });
                panel.show(SignatureErEnActivity.this,null);
            }
        });
        pennComplete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no new strokes, the press does nothing: no file, no broadcast, and the
                // screen stays open.
                if (!mPennable.isDataModified())
                {
                    return;
                }
                // Export is cropped to the bounding box of the strokes rather than the full view.
                Rect rect = mPennable.computeBounds(new Rect());
                Bitmap bitmap = mPennable.exportBitmap(rect, rect.width(), rect.height());
                // Adds an opaque white background under the transparent strokes before saving.
                bitmap = drawBg4Bitmap(Color.parseColor("#ffffff"), bitmap);
                try
                {

                    File dir;

                    // Below API level 8 the public Pictures directory method does not exist, so a
                    // fixed path is used.
                    if (Build.VERSION.SDK_INT >= 8)
                    {
                        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    }
                    else
                    {
                        dir = new File("/sdcard/Pictures");
                    }
                    if (!dir.exists())
                    {
                        dir.mkdirs();
                    }

                    // The PNG is named by the current time in milliseconds, such as a name ending
                    // in ".png" in the Pictures directory.
                    File file = new File(dir, System.currentTimeMillis() + ".png");
                    Log.e("ADC", "bitmap w:" + bitmap.getWidth() + "bitmap h:" + bitmap.getHeight());

                    FileOutputStream out = null;
                    try
                    {
                        out = new FileOutputStream(file);
                        if (bitmap != null)
                        {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                        // If the PNG cannot be opened for writing, the method returns without
                        // saving stroke data, broadcasting or finishing.
                        return;
                    }
                    finally
                    {
                        if (out != null)
                        {
                            try
                            {
                                out.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A second clock read is used here, so the data file name can differ from the
                    // PNG name by a few milliseconds.
                    String path = dir.getPath() + "/" + System.currentTimeMillis() + ".data";
                    Log.e("ADC","保存的路径:"+path);

                    // Raw strokes are saved so a later launch can pass this path back as raw_file
                    // and keep editing.
                    mPennable.save(path);
                    EWeixinBroadcastSender.getInstance().sentSignaturePicResult(file.toString(),path);
                    SignatureErEnActivity.this.finish();
                }
                catch (Exception e)
                {
                    // Any other failure is only logged; no result is broadcast and the activity
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 设置笔迹颜色
     */
    void setUserPenColor(String color)
    {
        // Null is mapped to an empty string because switching on a null String throws; unknown or
        // null names fall to black.
        switch (color == null ? "" : color)
        {
            case "black":
                mPennable.setStrokeColor(0xFF000000);//设置笔迹颜色。
                break;
            case "blue":
                mPennable.setStrokeColor(0xFF0000FF);//设置笔迹颜色。
                break;
            case "red":
                mPennable.setStrokeColor(0xFFFF0000);//设置笔迹颜色。
                break;
            case "green":
                mPennable.setStrokeColor(Color.GREEN);//设置笔迹颜色。
                break;
            case "yellow":
                mPennable.setStrokeColor(Color.YELLOW);//设置笔迹颜色。
                break;
            default:
                mPennable.setStrokeColor(0xFF000000);//设置笔迹颜色。
        }
    }

    /**
     * 设置笔迹宽度
     */
    void setUserPenSize(int size)
    {
        // Maps the size level to a width: 1 gives 3, 2 gives 6, 3 gives 9, and any other value,
        // such as 5, gives 6.
        switch (size)
        {
            case 1:
                mPennable.setStrokeWidth(3f); //设置笔迹宽度。
                break;
            case 2:
                mPennable.setStrokeWidth(6f); //设置笔迹宽度。
                break;
            case 3:
                mPennable.setStrokeWidth(9f); //设置笔迹宽度。
                break;
            default:
                mPennable.setStrokeWidth(6f); //设置笔迹宽度。
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key reports a cancelled signature with null paths, just like the on-screen back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EWeixinBroadcastSender.getInstance().sentSignaturePicResult(null,null);
            finish();
        }

        // The key is still passed to the superclass after finish, so the default back handling
        // also runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns a new bitmap of the same size and config: the whole area is filled with the given
     * color, then the original is drawn on top at the origin.
     */
    public Bitmap drawBg4Bitmap(int color, Bitmap orginBitmap)
    {
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap
                .getHeight(), orginBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), paint);
        canvas.drawBitmap(orginBitmap, 0, 0, paint);
        return bitmap;
    }

    private void saveStrokeColor(int state)
    {
        SharedPreferences.Editor editor=penState.edit();
        editor.putInt("StrokeColor",state);
        // commit writes synchronously, so the value is on disk before the callback returns.
        editor.commit();
    }
    private int getStrokeColor()
    {
        // Falls back to opaque black when context is unset or no color has been stored.
        return context!=null?penState.getInt("StrokeColor",0xFF000000):0xFF000000;
    }


    private void saveStrokeWidth(float state)
    {
        SharedPreferences.Editor editor=penState.edit();
        editor.putFloat("StrokeWidth",state);
        editor.commit();
    }

    private float getStrokeWidth()
    {
        // Returns 0 when nothing is stored; onCreate uses that 0 to mean there are no saved pen
        // settings.
        return context!=null?penState.getFloat("StrokeWidth",0):0;
    }
}
