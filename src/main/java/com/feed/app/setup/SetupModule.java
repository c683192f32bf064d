package com.feed.app.setup;

/** The module the application installs at start. */
public class SetupModule {
}
