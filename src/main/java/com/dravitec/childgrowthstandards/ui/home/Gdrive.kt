/*
 * Declares a top-level function whose empty body makes any call return immediately without effect.
 */
package com.dravitec.childgrowthstandards.ui.home

fun gdriveCode() {
}
