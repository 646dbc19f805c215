// Stand-in for a Google+ person (sign-in service, not rebuilt), made from the Google account's name.
package com.google.android.gms.plus.model.people;

public class Person {
	private final String mId;

	public Person(String accountName) { mId = accountName.split("@")[0]; }

	public String getDisplayName() { return mId; }

	public String getUrl() { return "https://plus.google.com/+" + mId; }
}
