/* Stand-in for one of the conference SDK's native libraries: empty, only loaded by name. */
