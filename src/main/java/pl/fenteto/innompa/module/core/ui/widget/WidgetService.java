/*
 * Feeds rows to a collection widget. The service builds a factory for each request with the
 * application context. The factory fills its items in onCreate, and the widget host then calls
 * getCount and getViewAt to draw each row from item_widget, showing layout_widget_loading while
 * rows are pending. Tapping a row's title sends a fill-in intent carrying that row's position. The
 * injected repository must be set before a factory is requested or created, or the checks throw.
 */
package pl.fenteto.innompa.module.core.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import javax.inject.Inject;

import app.claim.model.WidgetMessage;

import app.widget.WidgetServiceBase;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import app.subscription.data.SubscriptionRepository;

public final class WidgetService extends WidgetServiceBase {
    /**
     * Injected before use; both onGetViewFactory and the factory's onCreate throw if it is still
     * null.
     */
    @Inject public SubscriptionRepository widgetRepository;

    /**
     * Uses the application context rather than the service, and creates a fresh factory with empty
     * items for each call.
     */
    @Override public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        final var appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        if (widgetRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("widgetRepository");
        }
        return new WidgetRemoteViewsFactory(appContext, intent, widgetRepository);
    }

    public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
        public final Context context;
        /**
         * Starts empty, so getCount returns 0 until onCreate fills it.
         */
        public WidgetMessage[] items = (WidgetMessage[])(new WidgetMessage[0]);

        public WidgetRemoteViewsFactory(Context context, Intent intent, SubscriptionRepository repository) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            this.context = context;
            intent.getIntExtra("appWidgetId", 0);
        }

        @Override
        public final void onCreate() {
            // This reads the outer service's field, since the factory is an inner class.
            if (widgetRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("widgetRepository");
            }

            // Fixed sample entries
            this.items = new WidgetMessage[]{
                    new WidgetMessage("Przystanek Katowice Dworzec: linia T12, 12:12-13:13", "1 min."),
                    new WidgetMessage("Przystanek Katowice Mikołowska: linia T12, 12:12-13:13", "10 min."),
                    new WidgetMessage("Przystanek Katowice AWF: linia T12, 12:12-13:13", "43 min.")
            };
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final int getCount() {
            return this.items.length;
        }

        @Override
        public final RemoteViews getViewAt(int position) {
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.item_widget);
            // position must lie between 0 and count minus one; any other index throws.
            WidgetMessage item = this.items[position];
            view.setTextViewText(R.id.widget_item_title, item.title);
            view.setTextViewText(R.id.widget_item_time, item.timeAgo);
            Intent fillInIntent = new Intent();
            // The fill-in intent is merged into the widget's click template. With three rows, a
            // tap on the second title delivers extraItemPosition 1.
            fillInIntent.putExtra("extraItemPosition", position);
            view.setOnClickFillInIntent(R.id.widget_item_title, fillInIntent);
            return view;
        }

        @Override
        public final RemoteViews getLoadingView() {
            return new RemoteViews(context.getPackageName(), R.layout.layout_widget_loading);
        }

        @Override
        public final int getViewTypeCount() {
            // Every row uses the same item_widget layout.
            return 1;
        }

        @Override
        public final long getItemId(int position) {
            // Ids equal positions. Items are only ever replaced in onCreate, so ids do not shift
            // and hasStableIds reports true.
            return (long)position;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        /**
         * Nothing is reloaded on a data change, so items keep what onCreate set.
         */
        @Override
        public final void onDataSetChanged() {
        }
    }
}
