/*
 * Contract for a dialog that takes a title and a post URL.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

public interface IAKShare extends IAKDialog{

    void setShareInfo(String title,String postUrl);

}
