/*
 * Contract for a loading dialog whose only setting is its message.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

public interface IAKLoading extends IAKDialog {

    void setMessage(String message);

    void setMessage(int message);
}
