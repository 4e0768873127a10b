package com.lorretec.eweixin.commonUI.PDF;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the PDF file that PDFControler.openPDF names in the intent's data, page under page,
 * each page drawn at the screen's width.
 */
public class PDFBookShower extends Activity implements ConstantValue {

    private ParcelFileDescriptor fd;
    private PdfRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_FILE_NAME);
        if (name != null) setTitle(name);
        Uri uri = getIntent().getData();
        try {
            fd = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
        } catch (Exception e) {
            TextView error = new TextView(this);
            error.setText(String.valueOf(e.getMessage()));
            setContentView(error);
            return;
        }
        ListView pages = new ListView(this);
        pages.setBackgroundColor(Color.GRAY);
        pages.setDividerHeight(8);
        pages.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return renderer.getPageCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PDFBookShower.this);
                iv.setAdjustViewBounds(true);
                iv.setImageBitmap(renderPage(position, Math.max(parent.getWidth(), 1)));
                return iv;
            }
        });
        setContentView(pages);
    }

    private Bitmap renderPage(int index, int width) {
        PdfRenderer.Page page = renderer.openPage(index);
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bmp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (renderer != null) renderer.close();
            if (fd != null) fd.close();
        } catch (Exception e) {
            // already closed
        }
    }
}
