/*
 * Empty common parent that the status bar theme strategies extend.
 */
package com.drabera.sdk.core.statusbar;

abstract class AbstractStatusBarThemeBase implements IStatusBarTheme
{
}
