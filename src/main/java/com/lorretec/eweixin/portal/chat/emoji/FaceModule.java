package com.lorretec.eweixin.portal.chat.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.text.emoji.EmojiCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 需要显示@(某个人的名字)、链接、表情 等的 文本框要使用本类
 */
@SuppressLint("UseSparseArrays")
public class  FaceModule {
    public static final String TAG = "FaceModule" ;

    //图片尺寸大小
    public static int symbol_size = 80 ;
    private static boolean isformPlug = false ;

    public static void setIsFormPulg(boolean isFormPulgflag ){
        isformPlug = isFormPulgflag ;
    }

    //保存表情的hex字符编码和表情资源drawableId之间的映射关系
    public static LinkedHashMap<Integer,Integer> emojiFaceMap = new LinkedHashMap<Integer,Integer>() ;


    public static final String SPLIT1 = "\u0001"; // @张三|之后匹配用

    public static final int FACE_DELETE = 9999 ;//表示删除按钮
    public static final String STR_AT = "@" ; //匹配@的字符串

    public static final String STR_REPLY = "\u0002" ;//回复分隔符开始符

    public static final String STR_REPLY_END = "\u0003" ;//回复分隔符结束符

    public static final String SPLIT_NAME_VAR = "|";//@名字 分隔符

    //通过正则表达式匹配所有的文内超链接
    static Pattern url_pattern;

    public static void init(Context context ) {
        symbol_size = AndroidUtil.dip2px(context , 25) ;
        InputStream in = null ;
        BufferedReader br = null ;
        try{
            AssetManager assetManager = context.getResources().getAssets();
            in = assetManager.open("emoji") ;
            br = new BufferedReader(new InputStreamReader(in,"UTF-8")) ;
            String line = "" ;
            while((line = br.readLine()) != null ){
                try{
                    if( !line.equals("") ){
                        Integer hexInt = Integer.parseInt(line, 16) ;
                        emojiFaceMap.put(hexInt, 0) ;
                    }
                }catch(Exception e){
                   Log.error(TAG, "" , e) ;
                }
            }
        }catch(Exception e){
            Log.error(TAG,"",e) ;
        }finally{
            try{
                if( br != null ){
                    br.close() ;
                }
                if( in != null ){
                    in.close() ;
                }
            }catch(Exception e){
                Log.error(TAG,"",e) ;
            }
        }
        url_pattern = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>;]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>;]*)?)", Pattern.CASE_INSENSITIVE);
    }

    public static void destory(){
        emojiFaceMap.clear();
    }

    /**
     * 把光标移动到文本框的末尾
     * @param tv
     */
    public static void moveCursorToEnd(TextView tv){
        CharSequence text =tv.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText , text.length());
        }
    }

    /**
     * 移动光标到制定的index + faceLength的位置(用于有表情符号的文本框的光标处理)
     * @param tv
     * @param faceLength 表情符号字符的长度
     */
    public static void moveCursorToIndex(TextView tv, int index , int faceLength){
        CharSequence text =tv.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText , index + faceLength);
        }
    }

    /**
     * 把光标移动到指定的index位置,由于表情符号显示为图片ImageSpan类型,并不是占用的实际的成度,所以此方法只适用于没有表情符号的文本框
     * 1.有表情不适用
     * 2.文本越界将使光标移动到文本框的末尾
     * @param tv
     * @param index
     */
    public static void moveCursorToIndex(TextView tv, int index){
        CharSequence text =tv.getText();
        if (text instanceof Spannable) {
            int length = text.length() ;
            if( index >= length ){
                index = length ;
            }
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText , index);
        }
    }

    /**
     * 获取当前光标数所在的index,由于表情符号显示为图片ImageSpan类型,并不是占用的实际的成度,所以光标不会把表情符号当做一个字符
     * @param tv
     */
    public static int getCursorIndex(TextView tv){
        int cursorIndex = -1;
        CharSequence text =tv.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            cursorIndex = Selection.getSelectionStart(spanText);
        }
        if(cursorIndex == -1)
            cursorIndex = 0 ;
        return cursorIndex ;
    }

    /**
     * 把字符串转成SpannableString显示出来
     * @param cx
     * @param src
     */
    public static SpannableString convertStringNew(Context cx, String src , boolean doLinkProcess , boolean doAtStrProcess ) {
        return convertStringNew(cx , src , doLinkProcess , doAtStrProcess , false) ;
    }
    public static SpannableString convertStringNew(Context cx, String src , boolean doLinkProcess , boolean doAtStrProcess , boolean doReplyProcess ) {
        SpannableString result = null;
        if (src == null) {
            result = new SpannableString("") ;
        }else{
            SpannableString msp = new SpannableString(src);
            if( doAtStrProcess ){
                processAtStr(cx, src, msp);
            }
            if( doReplyProcess ){
                processReplyStr(cx, src, msp);
            }
            if( doLinkProcess ){
                //超链接颜色处理
                ArrayList<Object[]> matcherList = getMatcherList(src) ;
                for( Object[] item : matcherList ){
                    int index = (Integer) item[0];
                    int length = (Integer)item[1] ;
                    int type = (Integer)item[2] ;
                    String content = (String)item[3] ;
                    if(index != -1){
                        msp.setSpan(new MyClickSpan(type , content, isformPlug) , index ,index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
                    }
                }
            }

            result = new SpannableString(convertEmoji(msp));
        }
        return result;
    }


    /**
     * 使用EmojiCompat处理文本中的emoji
     * @param content
     */
    public static CharSequence convertEmoji(CharSequence content) {
        return EmojiCompat.get().process(content);
    }

    /**
     * 把字符串转成String显示出来,包含超链接显示(点击时响应相应的超链接动作)
     * @param src
     */
    public static SpannableString setLinkColor(String src, SpannableString sn) {
        //超链接颜色处理
        ArrayList<Object[]> matcherList = getMatcherList(src) ;
        for( Object[] item : matcherList ){
            int index = (Integer) item[0];
            int length = (Integer)item[1] ;
            int type = (Integer)item[2] ;
            String content = (String)item[3] ;
            if(index != -1){
                MyClickSpan myClickSpan = new MyClickSpan(type , content, isformPlug) ;
                myClickSpan.setSenderStyle();
                sn.setSpan(myClickSpan , index ,index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
            }
        }
        return sn ;
    }

    /**
     * 处理@某人的字符串
     * @param cx
     * @param src
     * @param msp
     */
    public static void processAtStr(Context cx,String src, SpannableString msp) {
        // 从每个SPLIT1向前找到@，把"@名字|..."这一段替换为图片
        if(  src == null || src.equals("") )
            return ;
        char temp[] = src.toCharArray() ;
        for(int i=0;i<temp.length;i++){
            String s = ""+temp[i] ;
            if(s.equals(SPLIT1)){
                try{
                    StringBuilder sb = new StringBuilder("") ;
                    for(int k = i-1;k>=0;k--){
                        String ss = ""+temp[k] ;
                        sb.insert(0, ss) ;
                        if(ss.equals(STR_AT)){
                            String matchStr = sb.toString() ;
                            matchStr = matchStr.substring(0, matchStr.indexOf(SPLIT_NAME_VAR)) ;
                            int matchIndex = k ;
                            if( matchStr != null && matchIndex != -1 ){
                                Drawable drawable = makeAtDrawable(cx, matchStr) ;
                                msp.setSpan(new ImageSpan(drawable), matchIndex , i+1,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            break ;
                        }
                    }
                }catch(Exception e){
                    Log.error(TAG, "处理@操作失败", e);
                }
            }
        }
    }

    /**
     * 处理回复的字符串
     * @param cx
     * @param src
     * @param msp
     */
    public static void processReplyStr(Context cx,String src, SpannableString msp) {

        if(  src == null || src.equals("") )
            return ;
        char temp[] = src.toCharArray() ;
        for(int i=0;i<temp.length;i++){
            String s = ""+temp[i] ;
            if(s.equals(STR_REPLY_END)){
                try{
                    StringBuilder sb = new StringBuilder("") ;
                    for(int k = i-1;k>=0;k--){
                        String ss = ""+temp[k] ;
                        sb.insert(0, ss) ;
                        if(ss.equals(STR_REPLY)){
                            String matchStr = sb.toString() ;
                            matchStr = matchStr.substring(0, matchStr.indexOf(SPLIT_NAME_VAR)) ;
                            int matchIndex = k ;
                            if( matchStr != null && matchIndex != -1 ){
                                Drawable drawable = makeReplyDrawable(cx, matchStr) ;
                                msp.setSpan(new ImageSpan(drawable), matchIndex , i+2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            break ;
                        }
                    }
                }catch(Exception e){
                    Log.error(TAG, "处理回复操作失败", e);
                }
            }
        }

    }

    private static Drawable makeAtDrawable(Context context,String text) {

        int textSize = 15 ;
        TextPaint FontPaint = new TextPaint();
        FontPaint.setTextSize(AndroidUtil.dip2px(context, textSize));
        int textWidth = (int) FontPaint.measureText(text) ;

        Bitmap icon = Bitmap.createBitmap(textWidth,
                AndroidUtil.dip2px(context, 17), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(Color.TRANSPARENT);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(AndroidUtil.dip2px(context, textSize));
        paint.setAntiAlias(true);
        paint.setDither(true);

        canvas.drawText(text, 0, AndroidUtil.dip2px(context, 13), paint);

        Drawable atDrawable = new BitmapDrawable(icon);
        atDrawable.setBounds(0, 0,textWidth, AndroidUtil.dip2px(context, 17));

        return atDrawable;
    }

    private static Drawable makeReplyDrawable(Context context,String name) {
        name = name + ":";

        String replyText = context.getString(R.string.m02_msg_control_reply) + " "+name+" ";

        int textSize = 15 ;
        TextPaint FontPaint = new TextPaint();
        FontPaint.setTextSize(AndroidUtil.dip2px(context, textSize));
        int textWidth = (int) FontPaint.measureText(replyText);

        Bitmap icon = Bitmap.createBitmap(textWidth,
                AndroidUtil.dip2px(context, 17), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(Color.TRANSPARENT);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(AndroidUtil.dip2px(context, textSize));
        paint.setAntiAlias(true);
        paint.setDither(true);

        canvas.drawText(replyText, 0, AndroidUtil.dip2px(context, 13), paint);

        Drawable replyDrawable = new BitmapDrawable(icon);
        replyDrawable.setBounds(0, 0,textWidth, AndroidUtil.dip2px(context, 17));

        return replyDrawable;
    }


    /**
     * 转移字符串中的超链接部分，返回一个转移了后的字符串
     * @param src
     * @return
     */
    public static SpannableString convertStringNew(Context cx, String src) {
        return convertStringNew(cx , src , false ,false) ;
    }

    /**
     * 判断一个字符串是否是超链接
     * @param str
     * @return
     */
    public static boolean isUrl(String str){

        Matcher matcher = url_pattern.matcher(str) ;
        if( matcher.find() ){
            return true ;
        }
        return false;
    }


    /**
     * 适当处理 www开头的url地址使其可以被浏览器认可访问
     * @param content
     * @return
     */
    public static String fitWWW(String content){
        try{
            if(content.startsWith("www")){
                content = "http://" + content+"/" ;
            }
        }catch(Exception e){
        }
        return content ;
    }
    /**
     * 适当处理 //开头的url地址使其可以被认可访问
     * @param content
     * @return
     */
    public static String fitHttp(String content){
        try{
            if(!content.startsWith("http")){
                content = "http:" + content ;
            }
        }catch(Exception e){
        }
        return content ;
    }
    /**
     * 获取当前字符串中的超链接地址数组
     * @param src
     * @return
     */
    private static ArrayList<Object[]> getMatcherList(String src) {
        ArrayList<Object[]> matcherList = new ArrayList<Object[]>() ;
        Matcher matcher = url_pattern.matcher(src);
        while (matcher.find()) {
            String match = matcher.group(0);
            Log.info(TAG, match) ;
            if(match != null){
                int start = matcher.start();
                Object[] mArrays = new Object[] {start,match.length(),1 ,match } ;
                matcherList.add(mArrays) ;
            }
        }
        return matcherList ;
    }

    /**
     * http/ftp:// www处理成其相对应的链接 (邮箱等)
     * @param src 源url链接
     * @return
     */
    private static String reProcessStr(String src) {
        String result = null ;
        String rexs[] = new String[]{
                "http://",
                "https://",
                "www",
                "ftp://"
        };
        try{
            for( String rex : rexs ){
                if( src.indexOf(rex) != -1 ){
                    String tempSrc = src.substring(src.indexOf(rex)) ;
                    result = reProcessStr2(tempSrc) ;
                    return result ;
                }
            }
            result = "" ;
        }catch(Exception e){
            Log.error(TAG, "", e);
        }
        return result ;
    }

    /**
     * http/ftp:// www处理成其相对应的链接 (邮箱等)
     * @param src 源url链接
     * @return
     */
    private static String reProcessStr2(String src) {
        String result = "" ;
        String rexs[] = new String[]{
                "com",
                "net",
                "org",
                "cn",
                "me",
                "tw",
                "fr"
        };
        for( String rex : rexs ){
            if( src.lastIndexOf(rex) != -1 ){
                result = src.substring(0,src.indexOf(rex) + 3) ;
                break ;
            }
        }
        return result ;
    }

    /**
     * 根据传入的unicode code点(高low拼起来的) 然后匹配对应的图片资源
     * @param high
     * @param low
     */
    private static int getRes(char high,char low){

        int resId = -1 ;
        StringBuffer sb = new StringBuffer() ;
        sb.append(high).append(low) ;
        String unicodeStr = sb.toString() ;
        Set<Integer> keySet = emojiFaceMap.keySet() ;
        for(Integer key : keySet ){
            String emojiStr = new String(Character.toChars(key)) ;
            if( unicodeStr.equals(emojiStr) ){
                resId = emojiFaceMap.get(key) ;
                break ;
            }
        }
        return resId ;
    }


    /**
     * 在指定字符串index位置插入字符串
     * @param srcStr
     * @param insertStr
     * @param index
     * @return
     */
    public static String insertContentAtIndex(String srcStr , String insertStr , int index){
        StringBuffer processedString = new StringBuffer() ;
        if( index == 0 ){
            processedString.append(insertStr).append(srcStr) ;
        }else{
            String partOne = srcStr.substring(0, index) ;
            String partTwo = srcStr.substring(index) ;
            processedString.append(partOne).append(insertStr).append(partTwo) ;
        }
        return processedString.toString() ;
    }
    /**
     * 在指定字符串index位置插入字符串 向后对齐
     * @param srcStr
     * @param insertStr
     * @param index
     * @return
     */
    public static String insertContentReplyIndex(String srcStr , String insertStr , int index){
        StringBuffer processedString = new StringBuffer() ;
        if( index == 0 ){
            processedString.append(insertStr).append(srcStr) ;
        }else{
            String partOne = srcStr.substring(0, index) ;
            String partTwo = srcStr.substring(index) ;
            processedString.append(insertStr).append(partOne).append(partTwo) ;
        }
        return processedString.toString() ;
    }

    /**
     * 获取表情列表数据列表,封装成ViewPage显示的数据
     * @param pageItemSize 显示表情网格的数量
     * @return
     */
    public static ArrayList<ArrayList<FaceBean>> getFaceBeanList( int pageItemSize ){
        ArrayList<ArrayList<FaceBean>> mainList = new ArrayList<>() ;

        ArrayList<FaceBean> childList = null ;
        Set<Integer> keySet = emojiFaceMap.keySet() ;
        int count = 0 ;
        int main_count = 0 ;
        for( Integer key : keySet ){
            if( count == 0 ){
                childList = new ArrayList<>() ;
            }
            FaceBean faceBean = new FaceBean() ;
            faceBean.faceHexInt = key ;
            faceBean.resId = emojiFaceMap.get(key) ;

            childList.add(faceBean) ;

            count++ ;
            main_count++ ;
            if( main_count == keySet.size() ){
                mainList.add(childList) ;
                break ;
            }
            if( count == pageItemSize ){
                count = 0 ;
                mainList.add(childList) ;
            }


        }
        for( ArrayList<FaceBean> tempChildList : mainList ){
            FaceBean deleteFaceBean = new FaceBean();
            deleteFaceBean.faceHexInt = FACE_DELETE;
            deleteFaceBean.resId = FACE_DELETE;
            tempChildList.add(deleteFaceBean);
        }
        return mainList ;
    }

    /**
     * 删除文本框的一个字符
     * @param editText 编辑框
     */
    public static void deleteLastCharItem(EditText editText){
        if(editText != null ){
            String content = editText.getText().toString() ;
            if( content == null || content.equals("") )
                return ;
            Editable editable = editText.getText();
            int index = editText.getSelectionStart() ;
            if( index == 0 ){
                return ;
            } else if( index == 1 ){
                editable.delete(index-1, index) ;
            } else if( index >= 2 ){
                char atChar = content.charAt(index-1) ;
                if( (""+atChar).equals(SPLIT1) ){
                    int temp = index -1 ;
                    int atStartIndex = -1 ;
                    for( int j = temp ; j >=0 ; j -- ){
                        char tempAtChar1 = content.charAt(j) ;
                        if( (""+tempAtChar1).equals(STR_AT)){
                            atStartIndex = j ;
                            break ;
                        }
                    }
                    if( atStartIndex != -1 ){
                        editable.delete(atStartIndex, index) ;
                    }
                    return ;
                }
                boolean doubleFlag = false ;
                char twoAtChar = content.charAt(index-2) ;
                int firstChar = (int)twoAtChar ;
                // 高代理字符,说明是占两个char的emoji
                if( Character.isHighSurrogate((char)firstChar) ){
                    doubleFlag = true ;
                }
                if( doubleFlag ){
                    editable.delete(index-2, index) ;
                }else{
                    editable.delete(index-1, index) ;
                }
            }
        }
    }

    /**
     * 获取emoji表情列表,ArrayList
     * @return
     */
    public static ArrayList<FaceBean> getEmojiArray() {
        ArrayList<FaceBean> emojiList= new ArrayList<FaceBean>() ;
        Set<Integer> keySet = emojiFaceMap.keySet() ;
        for( Integer key : keySet ){
            FaceBean faceBean = new FaceBean() ;
            faceBean.faceHexInt = key ;
            faceBean.resId = emojiFaceMap.get(key) ;
            emojiList.add(faceBean) ;
        }
        return emojiList ;
    }


}
