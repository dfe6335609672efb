/*
 * Dagger component with singleton scope, built from AppModule; it declares no provision methods or
 * injection targets.
 */
package com.lorroro.m.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
}
