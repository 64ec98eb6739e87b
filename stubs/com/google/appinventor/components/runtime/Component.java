// Stand-in for App Inventor's Component: what a screen and its parts are.
package com.google.appinventor.components.runtime;

/**
 * Declares nothing; App Inventor's Component requires getDispatchDelegate().
 */
public interface Component
{
}
