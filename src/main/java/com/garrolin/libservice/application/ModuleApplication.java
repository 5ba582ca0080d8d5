/*
 * Application base whose subclasses decide, by module name, whether a module is allowed.
 */
package com.garrolin.libservice.application;

import com.garrolin.libservice.ServiceApplication;

public abstract class ModuleApplication extends ServiceApplication {

    public abstract boolean isModuleAllowed(String moduleName);

}
