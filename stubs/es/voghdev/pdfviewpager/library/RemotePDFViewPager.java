// Stand-in for pdfviewpager's RemotePDFViewPager (es.voghdev.pdfviewpager.library), which no registry
// here serves: a support ViewPager that fetches its url through the app's download.PdfDownload and
// tells the listener the page shown.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

import download.PdfDownload;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, final PdfDownload.ExitListener listener) {
        super(context);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPdfPageChanged(position, getAdapter().getCount());
            }
        });
        new PdfDownload(context, listener).download(url);
    }
}
