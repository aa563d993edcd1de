/*
 * Static bridge functions that read fields from objects or classes by reflection, taking their
 * inputs as a loosely typed argument list. Single-field and all-field reads resolve fields through
 * the field cache of the CacheRepository singleton. Object-graph searches run through that
 * repository's InterstitialAdAdapter, which also supplies the text logged on failure. queryAll and
 * queryOne build a matcher from a QuerySpec and a QueryCallback and search from a target object,
 * and queryAllValues unwraps queryAll's matches. The remaining helpers pair a list with an index,
 * return the first string field found among candidate names, and serialize an object to a depth
 * limit.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public final class ReflectHelper extends ArgUtils {
	static {
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
	}

	// The argument layout depends on the count: a class or an object, an optional target, the query, an optional fallback.
	public static Object getFieldValue(ArrayList args) {
		int size = args.size();
		Object fallback;
		Class type;
		Object target;
		FieldQuery query;
		// Worked layouts: (obj, query) reads obj's own field, and (Class, query) reads with a null
		// target. (Class, query, fallback) and (Class, obj, query) are told apart by whether the
		// second argument is a FieldQuery. The other forms are (obj, query, fallback) and (Class,
		// obj, query, fallback). Any other count leaves type and query null.
		if(size != 2) {
			if(size != 3) {
				if(size != 4) {
					fallback = null;
					type = null;
					target = null;
					query = null;
				} else {
					type = (Class)ArgUtils.getArg(args, 0, Class.class);
					target = ArgUtils.getArg(args, 1, Object.class);
					query = (FieldQuery)ArgUtils.getArg(args, 2, FieldQuery.class);
					fallback = ArgUtils.getArg(args, 3, Object.class);
				}
			} else if(!(args.get(0) instanceof Class)) {
				target = ArgUtils.getArg(args, 0, Object.class);
				type = target.getClass();
				query = (FieldQuery)ArgUtils.getArg(args, 1, FieldQuery.class);
				fallback = ArgUtils.getArg(args, 2, Object.class);
			} else {
				type = (Class)ArgUtils.getArg(args, 0, Class.class);
				if(args.get(1) instanceof FieldQuery) {
					query = (FieldQuery)ArgUtils.getArg(args, 1, FieldQuery.class);
					fallback = ArgUtils.getArg(args, 2, Object.class);
					target = null;
				} else {
					target = ArgUtils.getArg(args, 1, Object.class);
					query = (FieldQuery)ArgUtils.getArg(args, 2, FieldQuery.class);
					fallback = null;
				}
			}
		} else {
			if(args.get(0) instanceof Class) {
				type = (Class)ArgUtils.getArg(args, 0, Class.class);
				target = null;
			} else {
				target = ArgUtils.getArg(args, 0, Object.class);
				// A null object in the two-argument form leaves type null, and getFieldFor then
				// receives a null type.
				if(target != null) {
					type = target.getClass();
				} else {
					type = null;
				}
			}

			query = (FieldQuery)ArgUtils.getArg(args, 1, FieldQuery.class);
			fallback = null;
		}

		// The adapter is fetched before the try block, so its first element is available for
		// logging if the lookup or read fails.
		InterstitialAdAdapter adapter = (InterstitialAdAdapter)CacheRepository.getInstance().second;

		try {
			Field field = ((ReflectionCache)CacheRepository.getInstance().fieldCache).getFieldFor(type, query);
			// A resolved field is read from target, which is null for the class-only forms. An
			// unresolved field yields the fallback, which is null unless it was supplied.
			return field != null?field.get(target):fallback;
		} catch (Throwable e) {
			StringFog.decrypt("", "");
			Objects.toString(query.name);
			StringFog.decrypt("", "");
			Objects.toString(type);
			StringFog.decrypt("", "");
			Logger4.log((String)adapter.first);
			return null;
		}
	}

	/**
	 * The first two arguments become the list and index of an IndexedList. A null index throws
	 * NullPointerException when unboxed.
	 */
	public static IndexedList createListPair(ArrayList args) {
		List list = (List)ArgUtils.getArg(args, 0, List.class);
		int index = (Integer)ArgUtils.getArg(args, 1, Integer.class);
		return new IndexedList(list, index);
	}

	/**
	 * Arguments from index 2 onward go to the QueryCallback together with the responder and
	 * context. With collectAll set, searchFields gathers every match into the state's result set
	 * instead of stopping at the first, and that set is copied into a new list. A null spec
	 * returns null.
	 */
	public static ArrayList queryAll(BridgeContext context, BridgeResponder responder, ArrayList args) {
		Object target = ArgUtils.getArg(args, 0, Object.class);
		QuerySpec spec = (QuerySpec)ArgUtils.getArg(args, 1, QuerySpec.class);
		List rest = ArgUtils.argsFrom(2, args);
		if(spec != null) {
			QueryCallback callback = new QueryCallback(spec, responder, context, rest, 0);
			com.facebook.applinks.z2z5Z matcher = spec.factory.prepareRequest(callback, spec.scope, spec.options);
			InterstitialAdAdapter adapter = (InterstitialAdAdapter)CacheRepository.getInstance().second;
			SearchContext state = new SearchContext(matcher);
			state.collectAll = true;
			adapter.searchFields(target, state, 0, null);
			return new ArrayList((HashSet)state.results);
		} else {
			return null;
		}
	}

	/**
	 * A Class first argument means one name is looked up with a null target. Otherwise the second
	 * argument is a List or JSONArray of names tried in order, or a single name. Example: names
	 * [a, b], where a finds nothing and b finds "x", return "x". If no name matches, the result is
	 * null.
	 */
	public static String findFirstValidName(ArrayList args) {
		if(args.get(0) instanceof Class) {
			Class type = (Class)ArgUtils.getArg(args, 0, Class.class);
			String name = (String)ArgUtils.getArg(args, 1, String.class);
			return InterstitialAdAdapter.findStringField(null, type, name);
		}

		Object target = ArgUtils.getArg(args, 0, Object.class);
		if(args.get(1) instanceof List) {
			// The list is wrapped in a JSONArray so both list forms share the same optString loop.
			JSONArray names = new JSONArray((Collection)ArgUtils.getArg(args, 1, List.class));

			for(int i = 0; i < names.length(); ++i) {
				String name = names.optString(i);
				String value = InterstitialAdAdapter.findStringField(target, target.getClass(), name);
				if(value != null) {
					return value;
				}
			}
		} else {
			if(!(args.get(1) instanceof JSONArray)) {
				String name = (String)ArgUtils.getArg(args, 1, String.class);
				return InterstitialAdAdapter.findStringField(target, target.getClass(), name);
			}

			JSONArray names = (JSONArray)ArgUtils.getArg(args, 1, JSONArray.class);
			if(names != null) {
				for(int i = 0; i < names.length(); ++i) {
					String name = names.optString(i);
					String value = InterstitialAdAdapter.findStringField(target, target.getClass(), name);
					if(value != null) {
						return value;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Builds its matcher the same way as queryAll, but searchObject yields at most one match,
	 * whose value is unwrapped. A null spec or no match returns null.
	 */
	public static Object queryOne(BridgeContext context, BridgeResponder responder, ArrayList args) {
		Object target = ArgUtils.getArg(args, 0, Object.class);
		QuerySpec spec = (QuerySpec)ArgUtils.getArg(args, 1, QuerySpec.class);
		List rest = ArgUtils.argsFrom(2, args);
		MarkerInterface3 marker;
		if(spec != null) {
			QueryCallback callback = new QueryCallback(spec, responder, context, rest, 1);
			com.facebook.applinks.z2z5Z matcher = spec.factory.prepareRequest(callback, spec.scope, spec.options);
			marker = ((InterstitialAdAdapter)CacheRepository.getInstance().second).searchObject(target, matcher);
		} else {
			marker = null;
		}

		return marker != null?((FieldMatch)marker).getValue():null;
	}

	/**
	 * Null entries among the matches are skipped, so the result holds only the values of real
	 * matches.
	 */
	public static ArrayList queryAllValues(BridgeContext context, BridgeResponder responder, ArrayList args) {
		ArrayList values = new ArrayList();
		ArrayList matches = queryAll(context, responder, args);
		Iterator iterator = matches.iterator();

		while(iterator.hasNext()) {
			MarkerInterface3 marker = (MarkerInterface3)iterator.next();
			if(marker != null) {
				values.add(((FieldMatch)marker).getValue());
			}
		}

		return values;
	}

	/**
	 * A fresh serializer is set up on each call, with new empty sets, a zero counter, the given
	 * list and the depth limit, so no state carries over between calls.
	 */
	public static String serialize(ArrayList args) {
		Object target = ArgUtils.getArg(args, 0, Object.class);
		List list = (List)ArgUtils.getArg(args, 1, List.class);
		int depth = (Integer)ArgUtils.getArg(args, 2, Integer.class);
		com.facebook.Z55Z5 serializer = new com.facebook.Z55Z5();
		serializer.zZ5Z2 = new HashSet();
		serializer.zZ5Z5 = new HashSet();
		serializer.z2Z5z = 0;
		serializer.z2z5Z = list;
		serializer.z2zz = depth;
		return serializer.z2Z5z(target);
	}

	/**
	 * Accepts the same layouts as getFieldValue except for the fallback. With three arguments and
	 * a Class first, the second argument decides between (Class, query, extra) and (Class, obj,
	 * query). A non-Class first argument means (obj, query, extra), where the third argument is
	 * ignored.
	 */
	public static ArrayList getAllFieldValues(ArrayList args) {
		int size = args.size();
		Class type = null;
		Object target = null;
		FieldQuery query;
		if(size != 2) {
			if(size != 3) {
				query = null;
			} else {
				if(args.get(0) instanceof Class) {
					type = (Class)ArgUtils.getArg(args, 0, Class.class);
					if(args.get(1) instanceof FieldQuery) {
						query = (FieldQuery)ArgUtils.getArg(args, 1, FieldQuery.class);
					} else {
						target = ArgUtils.getArg(args, 1, Object.class);
						query = (FieldQuery)ArgUtils.getArg(args, 2, FieldQuery.class);
					}
				} else {
					target = ArgUtils.getArg(args, 0, Object.class);
					type = target.getClass();
					query = (FieldQuery)ArgUtils.getArg(args, 1, FieldQuery.class);
				}
			}
		} else {
			if(args.get(0) instanceof Class) {
				type = (Class)ArgUtils.getArg(args, 0, Class.class);
			} else {
				target = ArgUtils.getArg(args, 0, Object.class);
				if(target != null) {
					type = target.getClass();
				}
			}

			query = (FieldQuery)ArgUtils.getArg(args, 1, FieldQuery.class);
		}

		InterstitialAdAdapter adapter = (InterstitialAdAdapter)CacheRepository.getInstance().second;
		ArrayList values = new ArrayList();

		try {
			ReflectionCache resolver = (ReflectionCache)CacheRepository.getInstance().fieldCache;
			ArrayList fields = new ArrayList();
			resolver.collectMembers(type, query, fields);

			// A read that throws ends the loop. Values already read stay in the returned list, and
			// the remaining fields are skipped.
			for(Iterator iterator = fields.iterator(); iterator.hasNext();) {
				Field field = (Field)iterator.next();
				values.add(field.get(target));
			}
		} catch (Throwable e) {
			StringFog.decrypt("", "");
			Objects.toString(query.name);
			StringFog.decrypt("", "");
			Objects.toString(type);
			StringFog.decrypt("", "");
			Logger4.log((String)adapter.first);
		}

		return values;
	}
}
