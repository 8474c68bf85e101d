/*
 * Appends the page's string form and a delimiter, returning the builder's whole accumulated text.
 */
package app.text;

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page;

public final class PageFormatter {
   public static String appendPage(StringBuilder builder, Page page, char delimiter) {
      return builder.append(page).append(delimiter).toString();
   }
}
