/*
 * Wraps a list of DialogLog entries into one DialogData object.
 */
package com.utils.aop.analysis.log

class DialogData (val dialogs:List<DialogLog>)
