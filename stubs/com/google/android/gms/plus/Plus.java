// Stand-in for Google+ (sign-in service, not rebuilt): the person and the account are the signed-in Google account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
	public static final String API = "Plus.API";
	public static final People PeopleApi = new People();
	public static final Account AccountApi = new Account();

	public static final class People {
		public Person getCurrentPerson(GoogleApiClient client) {
			return client.isConnected() ? new Person(client.getAccountName()) : null;
		}
	}

	public static final class Account {
		public String getAccountName(GoogleApiClient client) { return client.getAccountName(); }
	}
}
