/*
 * Callbacks for loaded data or a failure, each with overloads adding the type and extra info.
 */
package com.zalralor.events;

public interface OnDataReadyListener {

	void onDataReady( Object data );

	void onDataReady( Object data, String type );

	void onDataReady( Object data, String type, Object additionalInfo );

	void onDataError( Exception e );

	void onDataError( Exception e, String type );

	void onDataError( Exception e, String type, Object additionalInfo );
}
