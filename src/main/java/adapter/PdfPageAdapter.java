/*
 * Turns each page of a PdfRenderer into an ImageView for a pager. instantiateItem opens the page,
 * renders it into a white bitmap as wide as the screen, closes the page and adds the view to the
 * container. destroyItem removes that view again. Every page view shares the one renderer, and
 * after close() the adapter reports zero pages.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One ImageView per PDF page, the page rendered at the screen's width; close() releases the renderer.
 */
public class PdfPageAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Not final so that close() can clear it. getCount reads null as no pages, but instantiateItem
     * must only be called while it is set.
     */
    private PdfRenderer renderer;

    public PdfPageAdapter(Context context, PdfRenderer renderer) {
        this.context = context;
        this.renderer = renderer;
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        // PdfRenderer lets only one page be open at a time, so the page is closed right after
        // rendering, before the next one can open.
        PdfRenderer.Page page = renderer.openPage(position);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the page's aspect ratio in integer arithmetic, truncated and at least
        // 1. For example, a 612×792 page on a 1080-pixel screen gives 1080*792/612 = 1397.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is transparent and render draws only the page content, so the
        // white fill supplies the paper background.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        view.setImageBitmap(bitmap);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }
}
