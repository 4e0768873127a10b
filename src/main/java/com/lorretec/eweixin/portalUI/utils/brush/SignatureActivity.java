/*
 * Drives the hand-signing screen. Each stroke finished in the SignatureView is handed to the
 * ShowPanelView as a bitmap, where signatures build up in rows. Pen colour and size come from the
 * radio buttons and size icons, with initial values from the "pen_size" and "pen_color" extras.
 * Clear, undo and save act on the panel. Save screenshots the window, crops it to the signed area,
 * writes it as a timestamped PNG in the public Pictures directory, broadcasts its path and closes.
 * Leaving by the back button or key broadcasts a null result instead.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**签名*/
public class SignatureActivity extends TitleManageActivity {

    /**
     * Static handle set on create, so PicPreviewActivity can close this screen when a preview is
     * confirmed.
     */
    public static SignatureActivity mInstace = null ;

    private SignatureView signatureView;
    private ShowPanelView showview;
    private TextView title;

    private TextView mBack;
    private LinearLayout clear;
    private LinearLayout delete;
    private Button save;
    private ImageView mPaintMax;
    private ImageView mPaintMiddle;
    private ImageView mPaintMin;

    private RadioGroup rgp ;
    private RadioButton rbBlackPanit ;
    private RadioButton rbRedPanit ;
    private RadioButton rbBluePanit ;
    private RadioButton rbGreenPanit ;
    private RadioButton rbYellowPanit ;

    Context context ;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_signture);
        mInstace = this ;
        // Must be looked up before initView, which sets the default pen on it.
        signatureView = (SignatureView) findViewById(R.id.signature_view);
        initView();
        // initData runs after initView because setUserPenColor checks radio buttons found there.
        // It also runs before inListenter, so that check does not fire the colour listener; the
        // colour is set directly instead.
        initData();
        inListenter();
    }

    private void initView(){
        showview = (ShowPanelView) findViewById(R.id.showview);
        signatureView.setPenColor(Color.BLACK);
        signatureView.setPenSize(22);
        context = this ;

        clear = (LinearLayout) findViewById(R.id.signa_clear);
        delete = (LinearLayout) findViewById(R.id.signa_delete);
        save = (Button) findViewById(R.id.save);
        clear.setOnClickListener(onClickListenerSign);
        delete.setOnClickListener(onClickListenerSign);
        save.setOnClickListener(onClickListenerSign);

        mBack = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m06_l_kk_sign_handwrit));

        //笔触配置
        rgp  = (RadioGroup) findViewById(R.id.signa_rgp);
        rbBlackPanit = (RadioButton) findViewById(R.id.rb_black);
        rbRedPanit = (RadioButton) findViewById(R.id.rb_red);
        rbBluePanit = (RadioButton) findViewById(R.id.rb_blue);
        rbGreenPanit = (RadioButton) findViewById(R.id.rb_green);
        rbYellowPanit = (RadioButton) findViewById(R.id.rb_yellow);

        //笔触尺寸配置
        mPaintMin = (ImageView) findViewById(R.id.paint_min);
        mPaintMax = (ImageView) findViewById(R.id.paint_max);
        mPaintMiddle = (ImageView) findViewById(R.id.paint_middle);

        mPaintMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureView.setPenSize(25);
            }
        });

        mPaintMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureView.setPenSize(20);
            }
        });

        mPaintMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureView.setPenSize(15);
            }
        });
    }

    /**
     *  控制画笔的触感，颜色等
     */
    private void initData(){
        // A missing extra defaults to 2, which maps to size 25. Any value outside 1 to 3 keeps the
        // size 22 set in initView.
        int user_pen_size = getIntent().getIntExtra("pen_size" , 2 );
        setUserPenSize( user_pen_size );

        String user_pen_color = getIntent().getStringExtra("pen_color");
        setUserPenColor( user_pen_color );
    }

    private void inListenter() {
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked radio button; ids not listed leave the pen
                // colour unchanged.
                switch (i) {
                    case R.id.rb_black:
                        signatureView.setPenColor(Color.BLACK);
                        break;
                    case R.id.rb_red:
                        signatureView.setPenColor(Color.RED);
                        break;
                    case R.id.rb_blue:
                        signatureView.setPenColor(Color.BLUE);
                        break;
                    case R.id.rb_green:
                        signatureView.setPenColor(Color.GREEN);
                        break;
                    case R.id.rb_yellow:
                        signatureView.setPenColor(Color.YELLOW);
                        break;
                }

            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null path tells receivers that no signature was produced.
                EWeixinBroadcastSender.getInstance().sentSignaturePicResult(null,null);
                finish();
            }
        });
        signatureView.setOnTextCompleteListener(new SignatureView.OnTextCompleteListener() {
            @Override
            public void onComplete(Bitmap bitmap) {
                // Each completed stroke becomes one cell in the panel. It is silently dropped,
                // apart from a toast, once the panel is full.
                showview.addBitmap(bitmap);
            }
        });

    }

    View.OnClickListener onClickListenerSign = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.signa_clear:
                    //清除
                    signatureView.clearCanvas();
                    showview.deletAllBitmap();
                    break;
                case R.id.signa_delete:
                    //撤销
                    showview.deletBitmap();
                    break;
                case R.id.save:
                    //保存
                    ArrayList<Bitmap> listBitmap = showview.bitmaps;
                    // Nothing is saved, and the screen stays open, when no signature has been
                    // added.
                    if (listBitmap != null && listBitmap.size() != 0 ){
                        Bitmap bitmap = getBackground(showview);
                        try {
                            File file = null;
                            // API level 8 is where getExternalStoragePublicDirectory became
                            // available.
                            if (Build.VERSION.SDK_INT>=8){
                                //2.2以上版本支持
                                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            }else{
                                //2.2以下版本支持
                                file = new File("/sdcard/Pictures");
                            }

                            if (!file.exists()){
                                file.mkdirs();
                            }

                            //保存的位置在Pictures文件夹里
                            File signatureFile = new File(file,System.currentTimeMillis()+".png") ;

                            Log.i("ADC","2bitmap w:"+bitmap.getWidth()+"bitmap h:"+bitmap.getHeight());
                            OutputStream outStream = null;//生成文件
                            try {
                                outStream = new FileOutputStream(signatureFile);
                                if(bitmap != null){
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                                }
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                                return;
                            } finally {
                                if (outStream != null) {
                                    outStream.close();
                                }
                            }

                            // A FileNotFoundException returns above, so this path is broadcast
                            // only when the file could be opened.
                            EWeixinBroadcastSender.getInstance().sentSignaturePicResult(signatureFile.toString(),null);
                            finish();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 读入背景图
     * @param view  标签背景图view
     */
    public Bitmap getBackground(View view){
        // Turns off the panel's guide lines before the window is drawn into the cache, so the
        // dashed lines stay out of the captured image.
        showview.refersh();
        View decor = getWindow().getDecorView();

        Bitmap bitmap;
        if(decor == null)
        {
            return null;
        }
        decor.setDrawingCacheEnabled(true);
        decor.buildDrawingCache();
        // The cache bitmap is copied before caching is disabled, because disabling the drawing
        // cache discards it.
        bitmap = Bitmap.createBitmap(decor.getDrawingCache());//截取当前Activity
        decor.setDrawingCacheEnabled(false);
        decor.buildDrawingCache(false);
        if(bitmap != null) {
            int width = view.getWidth();
            int height = view.getHeight();

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The crop starts at the panel's on-screen position and uses the panel's last-drawn
            // extents as width and height. Example: a panel at (0, 300) with one row of three 180
            // × 135 cells is cropped to 540 × 135 from (0, 300).
            bitmap = Bitmap.createBitmap(bitmap, location[0], location[1], showview.getWidthLocation(), showview.getHeightLocation());
        }
        return bitmap;
    }

    void setUserPenSize( int size ){
        // Maps the caller's size levels 1, 2 and 3 to pen sizes 20, 25 and 30.
        switch ( size ){
            case 1:
                signatureView.setPenSize(20);
                break;
            case 2:
                signatureView.setPenSize(25);
                break;
            case 3:
                signatureView.setPenSize(30);
                break;
        }
    }

    void setUserPenColor( String color ){
        if (color == null) {
            return;
        }
        // A matched colour also checks its radio button so the UI agrees with the pen. An
        // unmatched string leaves black in place.
        switch ( color ){
            case "black":
                signatureView.setPenColor(Color.BLACK);
                rbBlackPanit.setChecked(true);
                break;
            case "blue":
                signatureView.setPenColor(Color.BLUE);
                rbBluePanit.setChecked(true);
                break;
            case "red":
                signatureView.setPenColor(Color.RED);
                rbRedPanit.setChecked(true);
                break;
            case "green":
                signatureView.setPenColor(Color.GREEN);
                rbGreenPanit.setChecked(true);
                break;
            case "yellow":
                signatureView.setPenColor(Color.YELLOW);
                rbYellowPanit.setChecked(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key sends the same null result as the back button. The event is still passed to
        // the superclass afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            EWeixinBroadcastSender.getInstance().sentSignaturePicResult(null,null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
