// Stand-in for the app's main API, blog and CDN servers, which can't be had here: one in-memory
// HTTP server on 127.0.0.1 for the three base URLs, seeded from /backend/seed.json, with the banners' images beside it.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.*;

public class StubBackend {
	static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
	static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"), IT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
	static final String[] DAYS = {"Domenica", "Luned\u00ec", "Marted\u00ec", "Mercoled\u00ec", "Gioved\u00ec", "Venerd\u00ec", "Sabato"};

	static class User {
		long id, cartPharmacy; JsonObject customer, coupon; String pwd, facebookToken, discountCode, cartTime; boolean confirmed, disabled, delegationSigned, couponApplied; double credit;
		List<JsonObject> addresses = new ArrayList<>(), healthCards = new ArrayList<>(), cards = new ArrayList<>(), cabinet = new ArrayList<>(),
				therapies = new ArrayList<>(), notifications = new ArrayList<>(), orders = new ArrayList<>(), transactions = new ArrayList<>();
		Map<Long, Integer> cart = new LinkedHashMap<>(); Map<Long, JsonObject> prescriptions = new HashMap<>();
		Set<Long> wishlist = new LinkedHashSet<>(); Set<String> usedCodes = new HashSet<>(); Map<String, Boolean> devices = new HashMap<>();
	}

	static class Err extends RuntimeException {
		final int status, code;
		Err(int status, int code, String message) { super(message); this.status = status; this.code = code; }
	}

	static Err err(int status, String message) { return new Err(status, status, message); }

	static void need(boolean ok, int status, String message) { if (!ok) throw err(status, message); }

	static class Request {
		String method, path, token, contentType; Map<String, String> query = new HashMap<>(); JsonObject body = new JsonObject(); byte[] raw; User user;
		String param(String k) { return query.get(k); }
		Long optLong(String k) { return num(query.get(k)); }
		long requireLong(String k) { Long v = optLong(k); need(v != null, 400, "Parametro mancante: " + k); return v; }
		double requireDouble(String k) { try { return Double.parseDouble(query.get(k)); } catch (RuntimeException e) { throw err(400, "Parametro non valido: " + k); } }
	}

	private HttpServer http;
	private JsonObject seed;
	private final Map<Long, JsonObject> products = new LinkedHashMap<>(), pharmacies = new LinkedHashMap<>(), services = new LinkedHashMap<>();
	private final List<User> users = new ArrayList<>();
	private final List<JsonObject> bookings = new ArrayList<>();
	private final Map<String, User> sessions = new HashMap<>(), confirms = new HashMap<>(), resets = new HashMap<>();
	private final Map<String, String> outbox = new HashMap<>();
	private final Map<String, JsonObject> codes = new HashMap<>();
	private long seq = 1000;

	public static StubBackend start() { return start(0); }

	static StubBackend start(int port) {
		try {
			StubBackend s = new StubBackend();
			s.load();
			s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			s.http.createContext("/", s::handle);
			s.http.start();
			return s;
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

	public void pointApp() {
		System.setProperty("lanvinex.baseUrl", url() + "restmobile/api/");
		System.setProperty("lanvinex.baseUrlBlog", url() + "wp-json/wp/v2/");
		System.setProperty("lanvinex.baseUrlCdn", url() + "adv/");
	}

	public void stop() { http.stop(0); }

	/** Back to the seed, as a fresh server would start. */
	public synchronized void reset() {
		products.clear(); pharmacies.clear(); services.clear(); users.clear(); bookings.clear();
		sessions.clear(); confirms.clear(); resets.clear(); outbox.clear(); codes.clear();
		seq = 1000;
		try { load(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/** The token of the last mail sent to this address (e-mail confirmation or password reset), or null. */
	public synchronized String mailToken(String email) { return email == null ? null : outbox.get(email.trim().toLowerCase()); }

	public static void main(String[] a) throws Exception {
		StubBackend s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
		System.out.println("lanvinex.baseUrl=" + s.url() + "restmobile/api/\nlanvinex.baseUrlBlog=" + s.url() + "wp-json/wp/v2/\nlanvinex.baseUrlCdn=" + s.url() + "adv/");
		Thread.currentThread().join();
	}

	private void load() throws IOException {
		try (Reader rd = new InputStreamReader(StubBackend.class.getResourceAsStream("/backend/seed.json"), UTF_8)) { seed = G.fromJson(rd, JsonObject.class); }
		for (JsonObject p : objects(seed, "products")) {
			JsonArray t = new JsonArray();
			array(p, "_tags").forEach(k -> t.add(seed.getAsJsonObject("tags").get(k.getAsString())));
			if (!p.has("Classe")) p.addProperty("Classe", "");
			products.put(l(p, "idProdotto"), merge(p, o("DittaFarmaceutica", seed.getAsJsonObject("companies").get(s(p, "idDittaFarmaceutica")),
					"URImg", "{base}img/prodotti/" + s(p, "idProdotto") + ".png", "isDisabled", false, "Tags", t)));
		}
		objects(seed, "pharmacies").forEach(p -> pharmacies.put(l(p, "idFarmacia"), p));
		objects(seed, "services").forEach(p -> services.put(l(p, "idServizioPrenotabile"), p));
		for (JsonObject c : objects(seed, "customers")) {
			User u = user(strip(c), s(c, "_pwd"));
			u.confirmed = true;
			u.credit = d(c, "_credit");
			objects(c, "_adr").forEach(a -> saveAddress(u, a, null));
			objects(c, "_hc").forEach(h -> u.healthCards.add(merge(o("idCartaFedeltaUser", id()), h)));
			objects(c, "_cards").forEach(k -> u.cards.add(merge(o("idCartaFedeltaUser", id()), k)));
			objects(c, "_cab").forEach(k -> addToCabinet(u, k));
			objects(c, "_book").forEach(k -> book(u, pharmacy(l(k, "idFarmacia")), service(l(k, "idServizioPrenotabile")), LocalDateTime.parse(s(k, "DataPrenotazione")), s(k, "Status"), c.get("Cellulare")));
			for (JsonObject g : objects(c, "_th")) {
				JsonObject grp = group(u, s(g, "NomeTerapia"));
				objects(g, "items").forEach(t -> grp.getAsJsonArray("ProdottiTerapia").add(therapy(t, id(), l(grp, "idTerapiaGruppo"))));
			}
			u.wishlist.addAll(ids(c, "_wish"));
			for (JsonObject k : objects(c, "_orders")) {
				JsonObject a = favoriteAddress(u);
				u.cartPharmacy = l(k, "idFarmacia");
				k.getAsJsonObject("items").entrySet().forEach(e -> u.cart.put(Long.parseLong(e.getKey()), e.getValue().getAsInt()));
				create(u, merge(o("idFarmacia", u.cartPharmacy, "DeliveryOption", k.get("opt"), "ModPagamento", k.get("pay"), "DestAddress", a.get("Indirizzo"), "SlotDatetime", k.get("date")), a),
						s(k, "date"), l(k, "status").intValue(), true);
			}
			objects(c, "_tx").forEach(t -> u.transactions.add(0, t));
			for (JsonObject n : objects(c, "_notes"))
				u.notifications.add(merge(o("idNotificaUser", id(), "DataInserimento", LocalDateTime.now().minusMinutes(l(n, "_min")).format(F), "isNew", false,
						"idOrder", n.has("_order") ? u.orders.get(u.orders.size() - 1 - l(n, "_order").intValue()).get("idOrdine") : null), strip(n)));
		}
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		int status = 200;
		JsonElement res;
		try {
			Request r = new Request();
			r.method = ex.getRequestMethod();
			r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			String rq = ex.getRequestURI().getRawQuery(), path = ex.getRequestURI().getRawPath(), auth = ex.getRequestHeaders().getFirst("Authorization");
			if (rq != null) for (String kv : rq.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
			r.raw = ex.getRequestBody().readAllBytes();
			JsonElement e = r.raw.length == 0 || r.contentType.startsWith("multipart") ? null : G.fromJson(new String(r.raw, UTF_8), JsonElement.class);
			if (e != null && e.isJsonObject()) r.body = e.getAsJsonObject();
			if (auth != null && auth.startsWith("Bearer ")) r.user = sessions.get(r.token = auth.substring(7).trim());
			if (path.startsWith("/restmobile/api/")) { r.path = path.substring(16).toLowerCase(); res = api(r, r.body); }
			else if (path.equals("/wp-json/wp/v2/posts") && r.method.equals("GET")) res = blog(r);
			else if (path.startsWith("/adv/img/")) { image(ex, path.substring(9)); return; }
			else if (path.startsWith("/adv/")) res = cdn(path.substring(5));
			else throw err(404, "Risorsa non trovata");
		} catch (Err e) {
			status = e.status;
			res = o("Descrizione", e.getMessage(), "Codice", e.code);
		} catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
			status = 400;
			res = o("Descrizione", "Richiesta non valida", "Codice", 400);
		} catch (RuntimeException e) {
			status = 500;
			res = o("Descrizione", "Errore interno: " + e, "Codice", 500);
		}
		byte[] out = G.toJson(res == null ? new JsonObject() : clean(res)).getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	/** Drops the seed's private "_" keys and resolves "{base}" to this server's address. */
	private JsonElement clean(JsonElement e) {
		if (e.isJsonObject()) {
			JsonObject x = new JsonObject();
			e.getAsJsonObject().entrySet().forEach(m -> { if (!m.getKey().startsWith("_")) x.add(m.getKey(), clean(m.getValue())); });
			return x;
		}
		if (e.isJsonArray()) { JsonArray x = new JsonArray(); e.getAsJsonArray().forEach(i -> x.add(clean(i))); return x; }
		return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? new JsonPrimitive(e.getAsString().replace("{base}", url())) : e;
	}

	private User me(Request r) {
		need(r.user != null && !r.user.disabled, 401, "Sessione scaduta, accedi di nuovo");
		return r.user;
	}

	private JsonElement api(Request r, JsonObject b) {
		switch (r.method + " " + r.path) {
			case "POST checkemail": freeEmail(s(b, "email")); return null;
			case "POST customer": case "POST signupfacebook": {
				String fb = r.path.equals("customer") ? null : s(b, "FBUserToken");
				if (fb != null) merge(b, facebook(fb));
				String e = fb == null || !blank(s(b, "email")) ? freeEmail(s(b, "email")) : "";
				if (fb == null) need(r.path.equals("customer") && pwdOk(s(b, "password")) && !blank(s(b, "Nome")) && !blank(s(b, "Cognome")), 400, "Dati mancanti o password non valida");
				else need(byFb(fb) == null, 409, "Account Facebook gi\u00e0 registrato");
				String g = s(b, "gender");
				User u = user(o("Nome", b.get("Nome"), "Cognome", b.get("Cognome"), "Gender", blank(g) ? null : g.substring(0, 1), "Email", e, "DataNascita", b.get("DataNascita"),
						"CodiceFiscale", b.get("CodiceFiscale"), "Indirizzo", b.get("Indirizzo"), "Flag1", b(b, "flag1"), "Flag2", b(b, "flag2"), "Flag3", b(b, "flag3"), "FlagCashback", false), s(b, "password"));
				device(u, b.get("device"));
				if (fb == null) { mail(u, confirms); return null; }
				u.facebookToken = fb;
				u.confirmed = true;
				return o("TokenUserLanvinex", token(u, sessions));
			}
			case "POST sendconfirmemail": {
				User u = known(s(b, "Email"));
				need(!u.confirmed, 409, "Email gi\u00e0 confermata");
				mail(u, confirms);
				return null;
			}
			case "POST confirmemail": {
				User u = confirms.get(s(b, "Token"));
				need(u != null && !u.disabled, 404, "Link di conferma non valido");
				need(!u.confirmed, 409, "Email gi\u00e0 confermata");
				u.confirmed = true;
				return null;
			}
			case "POST resetpassword": mail(known(s(b, "Email")), resets); return null;
			case "POST confirmresetpassword": {
				User u = resets.get(s(b, "guid"));
				need(u != null && !u.disabled, 404, "Link scaduto o non valido");
				need(pwdOk(s(b, "newPassword")), 400, "Password non valida");
				resets.remove(s(b, "guid"));
				u.pwd = s(b, "newPassword");
				return null;
			}
			case "POST v2/login": {
				User u = byEmail(s(b, "Email"));
				need(u != null, 404, "Utente non registrato");
				need(u.pwd != null && u.pwd.equals(s(b, "Password")), 403, "Email o password errata");
				return u.confirmed ? login(u, b) : o("isIndirizzoAttivoLanvinex", false);
			}
			case "POST v2/loginfacebook": {
				User u = byFb(s(b, "fbUserToken"));
				need(u != null, 404, "Account Facebook non registrato");
				return login(u, b);
			}
			case "GET customer": {
				JsonObject c = merge(me(r).customer.deepCopy(), o("TokenUser", r.token, "IsCartaCreditoAttiva", false));
				if (favoriteAddress(r.user) != null) c.add("Indirizzo", favoriteAddress(r.user).get("Indirizzo"));
				return c;
			}
			case "PUT customer": {
				User u = me(r);
				if (b.has("OldPassword")) {
					need(Objects.equals(u.pwd, s(b, "OldPassword")), 403, "La password attuale non \u00e8 corretta");
					need(pwdOk(s(b, "NewPassword")), 400, "Password non valida");
					u.pwd = s(b, "NewPassword");
					return null;
				}
				String e = b.has("Email") ? email(s(b, "Email")) : null, cf = s(b, "CodiceFiscale");
				need(e == null || byEmail(e) == null || byEmail(e) == u, 409, "Email gi\u00e0 utilizzata");
				need(cf == null || cfOk(cf), 400, "Codice fiscale non valido");
				b.entrySet().forEach(x -> { if (!x.getValue().isJsonNull() && !x.getKey().equals("TokenUser")) u.customer.add(x.getKey(), x.getValue()); });
				if (e != null) u.customer.addProperty("Email", e);
				return null;
			}
			case "PUT disableuser": {
				User u = me(r);
				need(blank(s(b, "Email")) || s(b, "Email").equalsIgnoreCase(s(u.customer, "Email")), 400, "L'email non corrisponde all'account");
				u.disabled = true;
				sessions.values().removeIf(x -> x == u);
				return null;
			}
			case "PUT devicetoken": device(me(r), o("deviceToken", b.get("DeviceToken"), "isAbilitatoNotifichePush", s(b, "isAttivo") == null || b(b, "isAttivo"))); return null;
			case "GET devicetoken": {
				Boolean on = me(r).devices.get(r.param("DeviceToken"));
				need(on != null, 404, "Dispositivo non registrato");
				return o("DeviceToken", r.param("DeviceToken"), "isAttivo", on);
			}
			case "DELETE userdevicetoken": users.forEach(x -> x.devices.remove(s(b, "DeviceToken"))); sessions.remove(String.valueOf(r.token)); return null;
			case "GET notificheuser": {
				JsonArray a = list(me(r).notifications).deepCopy();
				r.user.notifications.forEach(n -> n.addProperty("isNew", false));
				return a;
			}
			case "GET newnotificheuser": return o("CountNewNotifiche", me(r).notifications.stream().filter(n -> b(n, "isNew")).count());

			case "GET pharmacies": {
				if (r.optLong("idFarmacia") != null) return pharm(pharmacy(r.optLong("idFarmacia")));
				double la = r.requireDouble("latitude"), lo = r.requireDouble("longitude");
				JsonArray a = new JsonArray();
				pharmacies.values().stream().filter(p -> km(p, la, lo) <= d(p, "_km")).sorted(Comparator.comparingDouble(p -> km(p, la, lo))).forEach(p -> a.add(pharm(p)));
				return a;
			}
			case "GET listfarmaciecitta": {
				JsonArray a = new JsonArray();
				pharmacies.values().stream().filter(p -> s(p, "Citta").equalsIgnoreCase(String.valueOf(r.param("citta")).trim())).forEach(p -> a.add(pharm(p)));
				return a;
			}
			case "GET cittapharmap": {
				Map<String, JsonObject> m = new TreeMap<>();
				pharmacies.values().forEach(p -> m.putIfAbsent(s(p, "Citta"), o("Citta", p.get("Citta"), "CAP", p.get("_cap"))));
				return list(m.values());
			}
			case "GET favoriteuseraddress": return o("FavoriteAddresses", list(me(r).addresses));
			case "POST favoriteuseraddress": saveAddress(me(r), b, null); return null;
			case "PUT favoriteuseraddress": saveAddress(me(r), b, find(r.user.addresses, "idFavoriteUserAddress", b)); return null;
			case "DELETE favoriteuseraddress": {
				JsonObject a = find(me(r).addresses, "idFavoriteUserAddress", b);
				r.user.addresses.remove(a);
				if (b(a, "isPreferito") && !r.user.addresses.isEmpty()) r.user.addresses.get(0).addProperty("isPreferito", true);
				return null;
			}

			case "GET products": {
				String c = r.param("CodiceBarre");
				if (c == null) return prod(product(r.requireLong("idProdotto")), pharmacyOrNull(r.optLong("idFarmacia")));
				return matching(p -> s(p, "Codice").equalsIgnoreCase(c.trim()) || s(p, "Codice").equalsIgnoreCase("A" + c.trim()), null).stream().findFirst().orElseThrow(() -> err(404, "Prodotto non trovato"));
			}
			case "GET productscategory": return page(matching(p -> l(p, "IdCategory") == r.requireLong("idCategory"), pharmacyOrNull(r.optLong("idFarmacia"))), r);
			case "GET productscasafarmaceutica": return page(matching(p -> l(p, "idDittaFarmaceutica") == r.requireLong("idDittaFarmaceutica"), null), r);
			case "GET prodottiequivalenti": {
				Set<Long> eq = ids(product(r.requireLong("idProdotto")), "_eq");
				return page(matching(p -> eq.contains(l(p, "idProdotto")), null), r);
			}
			case "GET crossselling": {
				JsonObject p0 = product(r.requireLong("idProdotto"));
				Set<Long> sim = ids(p0, "_sim");
				return page(matching(p -> p != p0 && (sim.isEmpty() ? l(p, "IdCategory").equals(l(p0, "IdCategory")) : sim.contains(l(p, "idProdotto"))), pharmacyOrNull(r.optLong("idFarmacia"))), r);
			}
			case "GET searchproduct": {
				List<JsonObject> l = search(r, "SearchPrefix");
				Map<String, JsonObject> br = new TreeMap<>(), ty = new TreeMap<>();
				for (JsonObject p : l) {
					br.put(s(p, "DittaFarmaceutica"), o("IdBrand", p.get("idDittaFarmaceutica"), "BrandName", p.get("DittaFarmaceutica")));
					ty.put(s(p, "FormaFarmaco"), o("IdProductUnitType", p.get("FormaFarmaco"), "ProductUnitType", p.get("FormaFarmaco")));
				}
				Set<String> fu = split(r.param("ProductsUnits")), fr = split(r.param("Prescription")), fb = split(r.param("idBrand"));
				l.removeIf(p -> !fu.isEmpty() && !fu.contains(s(p, "FormaFarmaco")) || !fr.isEmpty() && !fr.contains(s(p, "Ricetta")) || !fb.isEmpty() && !fb.contains(s(p, "idDittaFarmaceutica")));
				return o("Prodotti", page(l, r), "Brands", list(br.values()), "Types", list(ty.values()));
			}
			case "GET listproducts": case "GET v2/listproducts": {
				List<JsonObject> l = search(r, "searchPrefix");
				JsonArray hits = new JsonArray(), promo = new JsonArray();
				l.forEach(p -> hits.add(hit(p, r.param("searchPrefix"))));
				if (r.path.equals("listproducts")) return hits;
				if (!l.isEmpty()) search(r, null).stream().filter(p -> b(p, "_promo") && l.stream().noneMatch(x -> x.get("idProdotto").equals(p.get("idProdotto")))).limit(3).forEach(p -> promo.add(hit(p, null)));
				return o("promoResults", promo, "searchResults", hits);
			}
			case "GET advs": return seed.getAsJsonArray("advs").get(0);
			case "GET advsall": return seed.get("advs");
			case "GET servicecheck": return seed.get("serviceCheck");

			case "GET favoriteuserproducts": {
				List<JsonObject> l = new ArrayList<>();
				me(r).wishlist.forEach(i -> l.add(prod(product(i), pharmacyOrNull(favoritePharmacyId(r.user)))));
				return o("Prodotti", page(l, r));
			}
			case "POST favoriteuserproducts": me(r).wishlist.add(l(product(l(b, "idProdotto")), "idProdotto")); return null;
			case "DELETE favoriteuserproducts": need(me(r).wishlist.remove(l(b, "idProdotto")), 404, "Prodotto non presente nella lista dei desideri"); return null;
			case "GET usercart": return cart(me(r));
			case "POST usercart": case "PUT usercart": case "DELETE usercart": {
				User u = me(r);
				long id = l(product(l(b, "idProdotto")), "idProdotto"), q = r.method.equals("DELETE") ? 0 : l(b, "Qta") == null ? 1 : l(b, "Qta");
				if (r.method.equals("POST")) {
					long ph = l(pharmacy(l(b, "idFarmacia")), "idFarmacia");
					need(q > 0, 400, "Quantit\u00e0 non valida");
					if (u.cartPharmacy != ph) { u.cart.clear(); u.prescriptions.clear(); u.discountCode = null; u.couponApplied = false; u.cartPharmacy = ph; }
					q += u.cart.getOrDefault(id, 0);
				} else need(u.cart.containsKey(id), 404, "Prodotto non presente nel carrello");
				if (q > 0) u.cart.put(id, (int) q); else { u.cart.remove(id); u.prescriptions.remove(id); }
				u.cartTime = now();
				return cart(u);
			}

			case "GET delivery": return delivery(pharmacy(r.requireLong("idFarmacia")), r.param("FasciaOraria"));
			case "GET paymentmethods": {
				JsonObject ph = pharmacyOrNull(me(r).cartPharmacy != 0 ? Long.valueOf(r.user.cartPharmacy) : favoritePharmacyId(r.user)), x = new JsonObject();
				for (String k : new String[]{"IsCashPaymentDisabled", "IsCreditCardPaymentDisabled", "IsPayByLinkDisabled", "IsPosPaymentDisabled"})
					x.addProperty(k, ph != null && ph.has("_pay") && b(ph.getAsJsonObject("_pay"), k));
				return x;
			}
			case "GET prescription": {
				JsonArray a = pharmacy(r.requireLong("idPharmacy")).getAsJsonArray("_rx");
				return o("IsPickupFromDoctorAvailable", a.get(0), "IsPickupFromClientAvailable", a.get(1), "IsPrescriptionInPharmacyAvailable", a.get(2));
			}
			case "GET prescriptionpickupprice": return seed.get("rxPrice");
			case "POST confirmricetta": {
				long id = l(b, "idProdotto"), w = l(b, "WhereIsRicetta") == null ? 0 : l(b, "WhereIsRicetta");
				need(w > 0 && w < 5, 400, "Modalit\u00e0 della ricetta non valida");
				need(w != 1 || s(b, "InfoMedico") != null, 400, "Indica i dati del medico");
				need(w != 3 || me(r).prescriptions.containsKey(id), 400, "Carica la foto della ricetta");
				need(w != 4 || !blank(s(b, "NRE")), 400, "Indica il codice NRE");
				prescription(me(r), id, (int) w, b);
				return null;
			}
			case "POST uploadricetta": case "POST uploadnre": {
				String body = new String(r.raw, ISO_8859_1);
				int bi = r.contentType.indexOf("boundary="), fi = body.indexOf("filename=\""), from = body.indexOf("\r\n\r\n", Math.max(fi, 0)) + 4;
				need(bi > 0 && fi > 0 && from > 4, 400, "File mancante");
				String name = body.substring(fi + 10, body.indexOf('"', fi + 10));
				int size = body.indexOf("\r\n--" + r.contentType.substring(bi + 9).replace("\"", ""), from) - from;
				need(size > 0, 400, "File vuoto");
				Long id = num(name.replaceAll("\\..*", ""));
				prescription(me(r), id == null ? 0 : id, r.path.equals("uploadnre") ? 4 : 3, o("File", name, "Bytes", size));
				return null;
			}
			case "GET delegationsignature": return o("HasDelegationSignature", me(r).delegationSigned);
			case "POST delegationsignature": need(!blank(s(b, "Signature")), 400, "Firma mancante"); me(r).delegationSigned = true; return null;
			case "POST codicesconto": {
				User u = me(r);
				String c = String.valueOf(s(b, "CodiceSconto")).trim().toUpperCase();
				JsonObject dc = discount(c);
				need(dc != null, 404, "Codice sconto non valido");
				if (u.usedCodes.contains(c)) throw new Err(409, 359, "Codice sconto gi\u00e0 inserito");
				need(!u.cart.isEmpty(), 400, "Il carrello \u00e8 vuoto");
				u.usedCodes.add(c);
				u.discountCode = c;
				return dc;
			}
			case "GET couponcashback": {
				need(me(r).coupon != null, 404, "Nessun coupon disponibile");
				return o("idCoupon", r.user.coupon.get("idCoupon"), "isApplied", r.user.couponApplied, "idFarmacia", r.user.cartPharmacy, "isValid", couponOk(r.user), "value", r.user.coupon.get("value"));
			}
			case "POST coupons": {
				User u = me(r);
				need(u.coupon != null && Objects.equals(l(b, "idCoupon"), l(u.coupon, "idCoupon")), 404, "Coupon non trovato");
				need(couponOk(u), 400, "Il coupon supera il totale del carrello");
				u.couponApplied = true;
				return null;
			}
			case "DELETE coupons": me(r).couponApplied = false; return null;
			case "GET previewordine": return preview(me(r), r.requireLong("idFarmacia"), r.requireDouble("Latitudine"), r.requireDouble("Longitudine"), (int) r.requireLong("DeliveryOption"));
			case "POST order": return create(me(r), b, now(), 3, false);
			case "GET orders": {
				JsonArray a = new JsonArray();
				for (JsonObject d : me(r).orders)
					a.add(o("IdOrdine", d.get("idOrdine"), "IdStatus", d.get("_st"), "Status", d.get("Status"), "TipoConsegna", d.get("Delivery"), "Data", d.get("Data"),
							"FirstProd", d.getAsJsonArray("DettaglioProdotti").get(0).getAsJsonObject().get("Nome"), "TipologiaPagamento", d.get("ModPagamentoString"), "Totale", d.get("TotOrdine")));
				return o("Ordini", a);
			}
			case "GET order": return find(me(r).orders, "idOrdine", o("idOrdine", r.requireLong("IdOrder")));

			case "GET cashback": {
				JsonObject cb = seed.getAsJsonObject("cashback");
				return o("Credito", me(r).credit, "DataUltimoAggiornamento", r.user.transactions.isEmpty() ? now() : r.user.transactions.get(0).get("DataEsecuzione"), "PercentualeCashback", cb.get("PercentualeCashback"),
						"LimiteCredito", cb.get("LimiteCredito"), "isConsenso", b(r.user.customer, "FlagCashback"), "StoricoTransazioni", page(r.user.transactions, r));
			}
			case "GET cashbackcode": {
				User u = me(r);
				double v = r2(r.requireDouble("Importo"));
				need(v > 0 && v <= u.credit, 400, "Credito insufficiente");
				String c = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
				codes.put(c, o("Codice", c, "Importo", v, "_from", u.id));
				u.credit = r2(u.credit - v);
				transaction(u, "INVIO", "Codice " + c + " generato", -v, null);
				return o("Codice", c, "Importo", v);
			}
			case "POST cashbackcode": {
				User u = me(r);
				JsonObject c = codes.get(String.valueOf(s(b, "Codice")).trim().toUpperCase());
				need(c != null, 404, "Codice non valido");
				need(!c.has("_to"), 409, "Codice gi\u00e0 utilizzato");
				need(l(c, "_from") != u.id, 400, "Non puoi usare un codice generato da te");
				c.addProperty("_to", u.id);
				u.credit = r2(u.credit + d(c, "Importo"));
				transaction(u, "RICEZIONE", "Codice " + s(c, "Codice") + " ricevuto", d(c, "Importo"), null);
				note(u, "Credito ricevuto", String.format(Locale.ITALIAN, "Hai ricevuto %.2f \u20ac di credito cashback", d(c, "Importo")), 4, null);
				users.stream().filter(x -> x.id == l(c, "_from")).forEach(x -> note(x, "Credito inviato", "Il tuo codice " + s(c, "Codice") + " \u00e8 stato usato", 4, null));
				return null;
			}
			case "POST couponcashback": {
				User u = me(r);
				double lim = d(seed.getAsJsonObject("cashback"), "LimiteCredito");
				need(u.coupon == null, 409, "Hai gi\u00e0 un coupon da utilizzare");
				need(u.credit >= lim, 400, String.format(Locale.ITALIAN, "Servono almeno %.2f \u20ac di credito", lim));
				long id = id();
				u.coupon = o("idCoupon", id, "value", u.credit, "exp", LocalDate.now().plusDays(90) + "T23:59:59");
				transaction(u, "COUPON", "Coupon CB" + id, u.credit, s(u.coupon, "exp")).addProperty("_coupon", id);
				u.credit = 0;
				return o("CodiceCoupon", "CB" + id);
			}

			case "GET favoriteusercodfiscale": return list(me(r).healthCards);
			case "POST favoriteusercodfiscale": {
				String cf = String.valueOf(s(b, "CodiceFiscale")).trim().toUpperCase();
				need(cfOk(cf), 400, "Codice fiscale non valido");
				return addCard(me(r).healthCards, o("CodiceFiscale", cf, "Nome", b.get("Nome")), "CodiceFiscale");
			}
			case "GET cartefedeltauser": return list(me(r).cards);
			case "POST cartefedeltauser": need(!blank(s(b, "Codice")), 400, "Codice mancante"); return addCard(me(r).cards, o("Codice", b.get("Codice"), "Nome", b.get("Nome"), "TipoCodice", b.get("TipoCodice")), "Codice");
			case "DELETE favoriteusercodfiscale": case "DELETE cartefedeltauser": {
				List<JsonObject> l = r.path.startsWith("fav") ? me(r).healthCards : me(r).cards;
				l.remove(find(l, s(b, "idCartaFedeltaUser") != null ? "idCartaFedeltaUser" : r.path.startsWith("fav") ? "CodiceFiscale" : "Codice", b));
				return null;
			}

			case "GET armadietto": return list(me(r).cabinet);
			case "POST armadietto": addToCabinet(me(r), b); return null;
			case "PUT armadietto": merge(find(me(r).cabinet, "idArmadiettoProdotto", b), o("DataScadenza", date(b.get("DataScadenza")), "Note", b.get("Note"))); return null;
			case "DELETE armadietto": me(r).cabinet.remove(find(r.user.cabinet, "idArmadiettoProdotto", b)); return null;
			case "GET terapiagruppo": {
				JsonArray a = list(me(r).therapies).deepCopy();
				for (JsonElement g : a) for (JsonElement t : g.getAsJsonObject().getAsJsonArray("ProdottiTerapia")) {
					String end = s(t.getAsJsonObject(), "DataFine");
					merge(t.getAsJsonObject(), o("isConclusa", !blank(end) && LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now()),
							"ProssimaNotifica", b(g.getAsJsonObject(), "isAttiva") ? next(t.getAsJsonObject()) : null));
				}
				return a;
			}
			case "POST terapiagruppo": {
				need(!blank(s(b, "NomeTerapia")), 400, "Dai un nome alla terapia");
				return o("Result", true, "idTerapiaGruppo", group(me(r), s(b, "NomeTerapia")).get("idTerapiaGruppo"));
			}
			case "PUT terapiagruppo": case "PUT flagattivaterapia": {
				JsonObject g = find(me(r).therapies, "idTerapiaGruppo", b);
				if (!blank(s(b, "NomeTerapia"))) g.add("NomeTerapia", b.get("NomeTerapia"));
				if (s(b, "isAttiva") != null) g.addProperty("isAttiva", b(b, "isAttiva"));
				return null;
			}
			case "DELETE terapiagruppo": me(r).therapies.remove(find(r.user.therapies, "idTerapiaGruppo", b)); return null;
			case "POST terapia": {
				if (!b.has("OrariTerapia")) {
					JsonObject t = therapyItem(me(r), l(b, "idTerapia"));
					need(Objects.equals(l(t, "idProdotto"), l(b, "idProdotto")), 400, "Il prodotto non appartiene alla terapia");
					t.addProperty("_prese", d(t, "_prese") + 1);
					return null;
				}
				JsonObject g = find(me(r).therapies, "idTerapiaGruppo", b);
				long id = id();
				g.getAsJsonArray("ProdottiTerapia").add(therapy(b, id, l(g, "idTerapiaGruppo")));
				return o("Result", true, "idTerapia", id);
			}
			case "PUT terapia": {
				JsonObject t = therapyItem(me(r), l(b, "idTerapia")), n = therapy(b, l(t, "idTerapia"), l(t, "idTerapiaGruppo"));
				new ArrayList<>(t.keySet()).forEach(k -> { if (!k.startsWith("_")) t.remove(k); });
				merge(t, n);
				return null;
			}
			case "DELETE terapia": {
				JsonObject t = therapyItem(me(r), l(b, "idTerapia"));
				r.user.therapies.forEach(g -> g.getAsJsonArray("ProdottiTerapia").remove(t));
				return null;
			}

			case "GET servizifarmacia": {
				JsonArray a = new JsonArray();
				if (r.optLong("idFarmacia") != null) {
					JsonObject ph = pharmacy(r.optLong("idFarmacia"));
					services.values().stream().filter(sv -> offers(ph, sv)).forEach(sv -> a.add(svc(sv, ph, false)));
					return a;
				}
				String city = String.valueOf(r.param("citta")).trim();
				for (JsonObject sv : services.values()) {
					JsonArray at = new JsonArray();
					pharmacies.values().stream().filter(p -> s(p, "Citta").equalsIgnoreCase(city) && offers(p, sv)).forEach(p -> at.add(svc(sv, p, true)));
					if (at.size() > 0) a.add(merge(svc(sv, pharmacy(l(at.get(0).getAsJsonObject(), "idFarmacia")), false), o("ListaFarmacieAttive", at)));
				}
				return a;
			}
			case "GET orariserviziofarmacia": {
				JsonObject ph = pharmacy(r.requireLong("idFarmacia")), sv = service(r.requireLong("idServizioPrenotabile"));
				need(offers(ph, sv), 404, "Servizio non disponibile in questa farmacia");
				List<int[]> h = ranges(s(sv, "_h"));
				JsonObject x = o("OrariServizioFarmPersonalizzati", o("DaOra", hm(h.get(0)[0]) + ":00", "AOra", hm(h.get(0)[1]) + ":00", "DaOraPM", h.size() > 1 ? hm(h.get(1)[0]) + ":00" : null,
						"AOraPM", h.size() > 1 ? hm(h.get(1)[1]) + ":00" : null, "DurataMin", sv.get("DurataMin"), "DayServizio", sv.get("_days")));
				try { if (r.param("giorno") != null) x.add("OrariDisponibili", slots(ph, sv, LocalDate.parse(r.param("giorno")))); } catch (DateTimeException e) { throw err(400, "Giorno non valido"); }
				return x;
			}
			case "POST prenotazioneservizio": {
				User u = me(r);
				JsonObject ph = pharmacy(l(b, "idFarmacia")), sv = service(l(b, "idServizioPrenotabile"));
				need(!blank(s(b, "Cellulare")), 400, "Indica un numero di cellulare");
				LocalDateTime t;
				try { t = LocalDateTime.parse(s(b, "DataPrenotazione")); } catch (RuntimeException e) { throw err(400, "Data non valida"); }
				need(slots(ph, sv, t.toLocalDate()).toString().contains("\"" + t.format(F) + "\""), 409, "L'orario scelto non \u00e8 disponibile");
				book(u, ph, sv, t, "Inoltrata", b.get("Cellulare"));
				note(u, "Prenotazione confermata", s(sv, "NomeServizio") + " il " + t.format(IT) + " presso " + s(ph, "Nome"), 2, null);
				return null;
			}
			case "DELETE prenotazioneservizio": bookings.remove(find(mine(me(r)), "idPrenotazione", o("idPrenotazione", b.get("idPrenotazioneServizio")))); return null;
			case "GET prenotazioniuser": return list(mine(me(r)));
		}
		throw err(404, "Servizio non trovato: " + r.method + " " + r.path);
	}

	/**
	 * WordPress sets X-WP-Total and X-WP-TotalPages on post lists and gives each post many more
	 * fields. This route sends no paging headers and only the fields built below. Its errors also
	 * come back in handle's Descrizione and Codice shape, not WordPress's code, message and data
	 * object.
	 */
	private JsonElement blog(Request r) {
		Set<String> cat = split(r.param("categories"));
		List<JsonObject> l = objects(seed, "posts");
		// A post here matches on its single cat value. In WordPress a post carries an array of
		// category ids and matches when any of them is among those requested.
		l.removeIf(p -> !cat.isEmpty() && !cat.contains(s(p, "cat")));
		l.sort(Comparator.comparing((JsonObject p) -> s(p, "date")).reversed());
		// Here, page 0 or below falls back to the first page, per_page has no upper bound, and a
		// page past the end gives an empty array. WordPress answers 400 for a page below 1, for
		// per_page outside 1 to 100, and for a page beyond the last when posts exist.
		long n = r.optLong("per_page") == null ? 10 : r.optLong("per_page"), from = r.optLong("page") == null ? 0 : Math.max(0, (r.optLong("page") - 1) * n);
		JsonArray a = new JsonArray();
		l.stream().skip(from).limit(n).forEach(p -> a.add(o("id", p.get("id"), "date", p.get("date"), "link", "{base}blog/" + s(p, "id"), "title", o("rendered", p.get("t")),
				"content", o("rendered", p.get("c")), "featured_media", l(p, "id") + 1000, "categories", List.of(p.get("cat")),
				"yoast_head", "<title>" + s(p, "t") + "</title><meta property=\"og:image\" content=\"https://blog.storefront.example/wp-content/uploads/" + s(p, "img") + "\" />"
						+ "<meta name=\"twitter:label1\" content=\"Tempo di lettura stimato\" /><meta name=\"twitter:data1\" content=\"" + s(p, "min") + " minuti\" />")));
		return a;
	}

	/** A banner's image, kept beside seed.json. */
	private static void image(HttpExchange ex, String f) throws IOException {
		InputStream in = f.matches("[a-z]+\\.png") ? StubBackend.class.getResourceAsStream("/backend/" + f) : null;
		need(in != null, 404, "Risorsa non trovata");
		byte[] out;
		try (in) { out = in.readAllBytes(); }
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private JsonElement cdn(String f) {
		if (f.equals("categories.json")) return seed.get("banners");
		need(f.equals("cart.json"), 404, "Risorsa non trovata");
		JsonArray a = new JsonArray();
		for (JsonObject c : objects(seed, "cartSuggestions")) {
			JsonArray ps = new JsonArray();
			ids(c, "_ids").forEach(i -> ps.add(o("id", i, "name", product(i).get("Nome"), "image", product(i).get("URImg"), "company", product(i).get("DittaFarmaceutica"), "price", price(product(i)))));
			a.add(merge(c.deepCopy(), o("products", ps)));
		}
		return a;
	}

	// accounts

	private User user(JsonObject c, String pwd) {
		User u = new User();
		u.id = id(); u.customer = c; u.pwd = pwd;
		users.add(u);
		return u;
	}

	private User byEmail(String e) { return users.stream().filter(u -> !u.disabled && e != null && e.trim().equalsIgnoreCase(s(u.customer, "Email"))).findFirst().orElse(null); }

	/** Name and e-mail of the Facebook identity a token "fb-<id>" names, as the Facebook stand-in's Graph /me gives them. */
	private static JsonObject facebook(String token) {
		String json = System.getProperty("facebook.identity");
		JsonObject me = json == null ? null : G.fromJson(json, JsonObject.class);
		need(me != null && token.equals("fb-" + s(me, "id")), 401, "Token Facebook non valido");
		return o("Nome", me.get("first_name"), "Cognome", me.get("last_name"), "email", me.get("email"));
	}

	private User byFb(String t) { return users.stream().filter(u -> !u.disabled && t != null && t.equals(u.facebookToken)).findFirst().orElse(null); }

	private String freeEmail(String e) {
		need(byEmail(email(e)) == null, 409, "Email gi\u00e0 utilizzata");
		return email(e);
	}

	private User known(String e) {
		need(byEmail(e) != null, 404, "Nessun account con questa email");
		return byEmail(e);
	}

	private void mail(User u, Map<String, User> kind) { outbox.put(s(u.customer, "Email").toLowerCase(), token(u, kind)); }

	private static String token(User u, Map<String, User> m) {
		String t = UUID.randomUUID().toString().replace("-", "");
		m.put(t, u);
		return t;
	}

	private JsonObject login(User u, JsonObject b) {
		device(u, o("deviceToken", b.get("DeviceToken"), "isAbilitatoNotifichePush", s(b, "isAbilitatoNotifichePush") == null || b(b, "isAbilitatoNotifichePush")));
		return o("TokenUserLanvinex", token(u, sessions), "isIndirizzoAttivoLanvinex", !u.addresses.isEmpty());
	}

	private void device(User u, JsonElement d) {
		String t = d != null && d.isJsonObject() ? s(d.getAsJsonObject(), "deviceToken") : null;
		if (blank(t)) return;
		users.forEach(x -> x.devices.remove(t));
		u.devices.put(t, b(d.getAsJsonObject(), "isAbilitatoNotifichePush"));
	}

	private void note(User u, String title, String text, int origin, Long idOrder) {
		u.notifications.add(0, o("idNotificaUser", id(), "Titolo", title, "Testo", text, "DataInserimento", now(), "isNew", true, "OriginatorNotifica", origin, "idOrder", idOrder));
	}

	private static JsonObject transaction(User u, String type, String text, double v, String exp) {
		u.transactions.add(0, o("DataEsecuzione", now(), "DataScadenza", exp, "Importo", v, "Tipo", type, "Descrizione", text));
		return u.transactions.get(0);
	}

	static String email(String e) {
		need(e != null && e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 400, "Email non valida");
		return e.trim().toLowerCase();
	}

	static boolean pwdOk(String p) { return p != null && p.length() > 5 && p.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9].*"); }

	static boolean cfOk(String cf) { return cf.toUpperCase().matches("[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z]"); }

	private JsonObject addCard(List<JsonObject> l, JsonObject c, String key) {
		need(l.stream().noneMatch(x -> s(c, key).equalsIgnoreCase(s(x, key))), 409, "Carta gi\u00e0 presente");
		l.add(merge(o("idCartaFedeltaUser", id()), c));
		return null;
	}

	// pharmacies and services

	private static JsonObject get(Map<Long, JsonObject> m, Long id, String msg) { return Optional.ofNullable(m.get(id)).orElseThrow(() -> err(404, msg)); }

	private JsonObject pharmacy(Long id) { return get(pharmacies, id, "Farmacia non trovata"); }

	private JsonObject service(Long id) { return get(services, id, "Servizio non trovato"); }

	private JsonObject product(Long id) { return get(products, id, "Prodotto non trovato"); }

	private JsonObject pharmacyOrNull(Long id) { return id == null || id == 0 ? null : pharmacy(id); }

	private String day(JsonObject ph, int dow) { return seed.getAsJsonObject("hours").getAsJsonArray(s(ph, "_h")).get(dow).getAsString(); }

	private JsonObject pharm(JsonObject ph) {
		JsonArray t = new JsonArray();
		for (int i = 0; i < 7; i++) t.add(DAYS[i] + ": " + (day(ph, i).isEmpty() ? "chiuso" : day(ph, i).replace(" ", " / ")));
		int m = LocalTime.now().getHour() * 60 + LocalTime.now().getMinute();
		return merge(ph.deepCopy(), o("OrariApertura", t, "isOpen", ranges(day(ph, dow(LocalDate.now()))).stream().anyMatch(r -> m >= r[0] && m < r[1])));
	}

	static double km(JsonObject p, double la, double lo) {
		double a1 = Math.toRadians(d(p, "Latitudine")), a2 = Math.toRadians(la), dl = Math.toRadians(lo - d(p, "Longitudine"));
		return 12742 * Math.asin(Math.sqrt(Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2)));
	}

	private JsonObject favoriteAddress(User u) { return u.addresses.stream().filter(a -> b(a, "isPreferito")).findFirst().orElse(null); }

	private Long favoritePharmacyId(User u) { return favoriteAddress(u) == null ? null : l(favoriteAddress(u), "idFarmaciaServita"); }

	private void saveAddress(User u, JsonObject b, JsonObject a) {
		JsonObject ph = pharmacy(l(b, "idFarmaciaServita"));
		need(!blank(s(b, "Indirizzo")), 400, "Indirizzo mancante");
		need(km(ph, d(b, "Latitudine"), d(b, "Longitudine")) <= d(ph, "_km"), 400, "La farmacia scelta non serve questo indirizzo");
		if (a == null) u.addresses.add(a = o("idFavoriteUserAddress", id()));
		for (String k : new String[]{"Indirizzo", "Latitudine", "Longitudine", "idFarmaciaServita", "idFarmaciaPreferita"}) if (b.has(k)) a.add(k, b.get(k));
		boolean f = b(b, "isPreferito") || u.addresses.size() == 1 || b(a, "isPreferito");
		if (f) u.addresses.forEach(x -> x.addProperty("isPreferito", false));
		merge(a, o("NomeFarmacia", ph.get("Nome"), "IndirizzoFarmacia", ph.get("Indirizzo"), "Citta", ph.get("Citta"), "PharmacyPhone", ph.get("Telefono"), "isPreferito", f));
	}

	static boolean offers(JsonObject ph, JsonObject sv) { return ph.getAsJsonObject("_serv").has(s(sv, "idServizioPrenotabile")); }

	private JsonObject svc(JsonObject sv, JsonObject ph, boolean info) {
		JsonArray pr = ph.getAsJsonObject("_serv").getAsJsonArray(s(sv, "idServizioPrenotabile"));
		List<int[]> h = ranges(s(sv, "_h"));
		JsonObject x = o("idServizioPrenotabile", sv.get("idServizioPrenotabile"), "Prezzo", pr.get(0), "PrezzoScontato", pr.get(1), "DaOra", hm(h.get(0)[0]) + ":00",
				"AOra", hm(h.get(h.size() - 1)[1]) + ":00", "DurataMin", sv.get("DurataMin"), "isGratis", pr.get(0).getAsDouble() == 0);
		return merge(x, info ? o("idFarmacia", ph.get("idFarmacia"), "NomeFarmacia", ph.get("Nome"), "IndirizzoFarmacia", s(ph, "Indirizzo") + ", " + s(ph, "Citta"))
				: o("NomeServizio", sv.get("NomeServizio"), "Descrizione", sv.get("Descrizione"), "DaysServizio", sv.get("_days"), "URLImg", sv.get("URLImg"), "ListaFarmacieAttive", new JsonArray()));
	}

	/** Free times of a service on a day: within its hours and the opening hours, in the future, not booked yet. */
	private JsonArray slots(JsonObject ph, JsonObject sv, LocalDate day) {
		JsonArray a = new JsonArray();
		int dur = sv.get("DurataMin").getAsInt();
		if (ids(sv, "_days").contains((long) dow(day))) for (int[] r : ranges(s(sv, "_h")))
			for (int m = r[0]; m + dur <= r[1]; m += dur) {
				int f = m;
				String t = day.atStartOfDay().plusMinutes(m).format(F);
				if (t.compareTo(now()) > 0 && ranges(day(ph, dow(day))).stream().anyMatch(o -> f >= o[0] && f + dur <= o[1]) && bookings.stream().noneMatch(x ->
						t.equals(s(x, "DataPrenotazione")) && x.get("idFarmacia").equals(ph.get("idFarmacia")) && x.get("idServizioPrenotabile").equals(sv.get("idServizioPrenotabile"))))
					a.add(o("OrarioDateTime", t, "OrarioLabel", hm(m)));
			}
		return a;
	}

	/** A booking starts as sent on to the pharmacy ("Inoltrata"); seeded past ones carry their own status. */
	private void book(User u, JsonObject ph, JsonObject sv, LocalDateTime t, String status, JsonElement tel) {
		JsonArray pr = ph.getAsJsonObject("_serv").getAsJsonArray(s(sv, "idServizioPrenotabile"));
		bookings.add(o("idPrenotazione", id(), "_u", u.id, "idFarmacia", ph.get("idFarmacia"), "NomeFarmacia", ph.get("Nome"), "Status", status, "DataPrenotazione", t.format(F),
				"idServizioPrenotabile", sv.get("idServizioPrenotabile"), "NomeServizioPrenotazione", sv.get("NomeServizio"), "TotalePrenotazione", pr.get(1).isJsonNull() ? pr.get(0) : pr.get(1),
				"IndirizzoFarmacia", s(ph, "Indirizzo") + ", " + s(ph, "Citta"), "Latitudine", ph.get("Latitudine"), "Longitudine", ph.get("Longitudine"),
				"DurataMin", sv.get("DurataMin"), "URLImg", sv.get("URLImg"), "_tel", tel));
	}

	private List<JsonObject> mine(User u) {
		List<JsonObject> l = new ArrayList<>(bookings);
		l.removeIf(x -> l(x, "_u") != u.id);
		l.sort(Comparator.comparing(x -> s(x, "DataPrenotazione")));
		return l;
	}

	// catalogue

	static double price(JsonObject p) { return p.has("PrezzoScontato") ? d(p, "PrezzoScontato") : d(p, "Prezzo"); }

	private JsonObject prod(JsonObject p, JsonObject ph) {
		boolean in = ph == null || !ids(ph, "_missing").contains(l(p, "idProdotto"));
		return ph == null ? p.deepCopy() : merge(p.deepCopy(), o("isNotPresenteInFarmacia", !in, "isPrezzoIndicativo", !in, "PrezzoIndicativo", in ? null : price(p)));
	}

	private List<JsonObject> matching(Predicate<JsonObject> f, JsonObject ph) {
		List<JsonObject> l = new ArrayList<>();
		products.values().stream().filter(f).forEach(p -> l.add(prod(p, ph)));
		return l;
	}

	/** Products whose name, maker or description hold the text; with a pharmacy, only those it stocks unless showAllProducts. */
	private List<JsonObject> search(Request r, String key) {
		String t = key == null || r.param(key) == null ? "" : r.param(key).trim().toLowerCase(Locale.ITALIAN);
		List<JsonObject> l = matching(p -> (s(p, "Nome") + " " + s(p, "DittaFarmaceutica") + " " + s(p, "ShortDescription")).toLowerCase(Locale.ITALIAN).contains(t), pharmacyOrNull(r.optLong("idFarmacia")));
		l.removeIf(p -> !"true".equals(r.param("showAllProducts")) && b(p, "isNotPresenteInFarmacia"));
		return l;
	}

	private static JsonObject hit(JsonObject p, String q) {
		String n = s(p, "Nome"), t = q == null ? "" : q.trim();
		int i = t.isEmpty() ? -1 : n.toLowerCase(Locale.ITALIAN).indexOf(t.toLowerCase(Locale.ITALIAN));
		return o("idProdotto", p.get("idProdotto"), "Nome", n, "Image", p.get("URImg"), "NameHighlight", i < 0 ? n : n.substring(0, i) + "<b>" + n.substring(i, i + t.length()) + "</b>" + n.substring(i + t.length()),
				"isPresenteInFarmacia", p.has("isNotPresenteInFarmacia") ? !b(p, "isNotPresenteInFarmacia") : null);
	}

	// cart, prescriptions, orders

	private JsonObject cart(User u) {
		if (u.cart.isEmpty()) return o("idFarmacia", u.cartPharmacy == 0 ? null : u.cartPharmacy);
		JsonObject ph = pharmacy(u.cartPharmacy), dc = discount(u.discountCode);
		JsonArray a = new JsonArray();
		double t = 0;
		for (Map.Entry<Long, Integer> e : u.cart.entrySet()) {
			a.add(merge(prod(product(e.getKey()), ph), o("Qta", e.getValue())));
			t += price(product(e.getKey())) * e.getValue();
		}
		return o("idFarmacia", u.cartPharmacy, "NomeFarmacia", ph.get("Nome"), "DataUltimaModifica", u.cartTime, "PercentualeSconto", dc == null ? null : dc.get("PercentualeSconto"),
				"Prodotti", a, "Totale", r2(t), "isOnlyFastTrack", b(ph, "_onlyFast"));
	}

	/** Fast delivery if the pharmacy offers it, and its slots of the next three days that start in opening hours an hour from now on. */
	private JsonObject delivery(JsonObject ph, String fascia) {
		boolean del = b(ph, "HasDelivery"), fast = del && ph.has("_fast"), only = b(ph, "_onlyFast");
		JsonArray sl = new JsonArray();
		for (int i = blank(fascia) ? 0 : 1; del && !only && i < 3; i++) {
			LocalDate dd = LocalDate.now().plusDays(i);
			for (JsonElement e : array(ph, "_slots")) {
				int st = ranges(e.getAsString()).get(0)[0];
				LocalDateTime t = dd.atStartOfDay().plusMinutes(st);
				if (ranges(day(ph, dow(dd))).stream().anyMatch(r -> st >= r[0] && st < r[1]) && t.isAfter(LocalDateTime.now().plusHours(1)))
					sl.add(o("Descrizione", (i == 0 ? "Oggi" : i == 1 ? "Domani" : DAYS[dow(dd)] + " " + dd.getDayOfMonth() + "/" + dd.getMonthValue()) + " " + e.getAsString().replace("-", " - "),
							"OrarioConsegna", t.format(F)));
			}
		}
		return o("ConsegnaEntroOggi", fast && b(pharm(ph), "isOpen"), "DescrizioneConsegnaFast", fast ? "entro 90 minuti" : null, "IsFastDeliveryDisabled", !fast, "IsSlotDeliveryDisabled", sl.size() == 0,
				"ListaOrariConsegnaSlotDelivery", sl, "OrarioConsegnaFast", fast ? "90 minuti" : null, "PrezzoFastDelivery", d(ph, "_fast"), "PrezzoFastTrack", only ? 2 : 0, "PrezzoSlotDelivery", d(ph, "_slot"),
				"Reason", !del ? "La farmacia non effettua consegne a domicilio" : sl.size() == 0 && !only ? "Nessuna fascia oraria disponibile" : null, "isOnlyFastTrack", only);
	}

	/** Records how the prescription of a cart product arrives: 1 from the doctor, 2 at the pharmacy, 3 photo upload, 4 NRE. */
	private void prescription(User u, long id, int where, JsonObject data) {
		need(u.cart.containsKey(id), 400, "Il prodotto non \u00e8 nel carrello");
		need(b(product(id), "Ricetta"), 400, "Il prodotto non richiede ricetta");
		need(where == 4 || pharmacy(u.cartPharmacy).getAsJsonArray("_rx").get(where == 1 ? 0 : where == 3 ? 1 : 2).getAsBoolean(), 400, "Modalit\u00e0 non disponibile in questa farmacia");
		u.prescriptions.put(id, merge(merge(where == 3 && u.prescriptions.containsKey(id) ? u.prescriptions.get(id) : new JsonObject(), data), o("WhereIsRicetta", where)));
	}

	private JsonObject discount(String c) { return objects(seed, "discountCodes").stream().filter(d -> s(d, "CodiceSconto").equals(c)).findFirst().orElse(null); }

	private boolean couponOk(User u) { return !u.cart.isEmpty() && d(cart(u), "Totale") >= d(u.coupon, "value") && s(u.coupon, "exp").compareTo(now()) > 0; }

	/** Totals of the cart for a delivery option (1 fast, 2 slot, 3 pickup) with prescriptions, discount code and cashback coupon. */
	private JsonObject preview(User u, long idPh, double la, double lo, int opt) {
		need(!u.cart.isEmpty(), 400, "Il carrello \u00e8 vuoto");
		need(u.cartPharmacy == idPh, 400, "Il carrello \u00e8 di un'altra farmacia");
		JsonObject ph = pharmacy(idPh), c = u.customer, a = favoriteAddress(u), cart = cart(u), rxp = seed.getAsJsonObject("rxPrice"), dc = discount(u.discountCode);
		need(opt == 3 ? b(ph, "HasPickup") : opt == 1 ? !b(delivery(ph, null), "IsFastDeliveryDisabled") : opt == 2 && ph.has("_slot"), 400, "Modalit\u00e0 di consegna non disponibile in questa farmacia");
		need(opt == 3 || km(ph, la, lo) <= d(ph, "_km"), 400, "L'indirizzo \u00e8 fuori dalla zona di consegna");
		double tot = d(cart, "Totale"), rx = 0, del = opt == 1 ? d(ph, "_fast") : opt == 2 ? d(ph, "_slot") : 0;
		for (JsonObject w : u.prescriptions.values()) rx += l(w, "WhereIsRicetta") == 1 ? d(rxp, "PrescriptionFromDoctorPrice") : l(w, "WhereIsRicetta") == 3 ? d(rxp, "PrescriptionFromCustomerPrice") : 0;
		Long dt = dc == null ? null : l(dc, "DeliveryType");
		double sc = dt != null && (dt == 0 || dt == opt) ? r2(del * d(dc, "PercentualeSconto") / 100) : 0, cp = u.couponApplied && couponOk(u) ? d(u.coupon, "value") : 0, all = r2(tot + del + rx);
		return o("Nome", c.get("Nome"), "Cognome", c.get("Cognome"), "Cellulare", c.get("Cellulare"), "CodiceFiscale", c.get("CodiceFiscale"), "Telefono", c.get("Telefono"),
				"NomeCitofono", c.get("Citofono"), "NomeFarmacia", ph.get("Nome"), "IndirizzoFarmacia", ph.get("Indirizzo"), "NumTelFarmacia", ph.get("Telefono"),
				"IndirizzoSpedizione", opt == 3 || a == null ? null : a.get("Indirizzo"), "Prodotti", cart.get("Prodotti"), "TotaleArticoli", tot, "TotaleSpedizione", del,
				"TotaleRicetta", r2(rx), "TotaleSconto", sc, "ValoreCoupon", cp, "TotaleOrdine", all, "TotaleScontato", sc + cp > 0 ? r2(Math.max(0, all - sc - cp)) : null,
				"DeliverySconto", dt, "PercSconto", dc == null ? null : s(dc, "PercentualeSconto"));
	}

	/** Turns the cart into an order: credits the cashback, spends the applied coupon, empties the cart. */
	private JsonObject create(User u, JsonObject b, String date, int status, boolean seeded) {
		int opt = l(b, "DeliveryOption") == null ? 0 : l(b, "DeliveryOption").intValue(), pay = l(b, "ModPagamento") == null ? 1 : l(b, "ModPagamento").intValue();
		long idPh = l(b, "idFarmacia") == null ? 0 : l(b, "idFarmacia");
		JsonObject pv = preview(u, idPh, d(b, "Latitudine"), d(b, "Longitudine"), opt), ph = pharmacy(idPh);
		JsonArray items = pv.getAsJsonArray("Prodotti");
		if (!seeded) {
			items.forEach(e -> need(!b(e.getAsJsonObject(), "Ricetta") || u.prescriptions.containsKey(l(e.getAsJsonObject(), "idProdotto")), 400, "Manca la ricetta per " + s(e.getAsJsonObject(), "Nome")));
			need(opt == 3 || !blank(s(b, "DestAddress")), 400, "Indirizzo di consegna mancante");
			need(opt != 2 || !blank(s(b, "SlotDatetime")), 400, "Scegli una fascia oraria");
		}
		JsonObject c = b.has("Customer") && b.get("Customer").isJsonArray() && b.getAsJsonArray("Customer").size() > 0 ? b.getAsJsonArray("Customer").get(0).getAsJsonObject() : u.customer;
		String pick = s(b, "OrarioRitiro");
		long id = id();
		double del = d(pv, "TotaleSpedizione"), cb = 0;
		u.orders.add(0, o("idOrdine", id, "_st", status, "Status", seed.getAsJsonObject("statuses").get("" + status), "NomeCliente", s(c, "Nome") + " " + s(c, "Cognome"),
				"Indirizzo", opt == 3 ? null : b.get("DestAddress"), "Citofono", str(c, "Citofono"), "Recapito", str(c, "Cellulare"), "CodiceFiscale", str(c, "CodiceFiscale"),
				"Delivery", opt == 1 ? "Consegna veloce" : opt == 2 ? "Consegna su fascia oraria" : "Ritiro in farmacia" + (blank(pick) ? "" : " (" + pick + ")"),
				"DeliveryType", opt, "DeliveryTime", opt == 2 ? b.get("SlotDatetime") : null, "Data", date, "Note", str(b, "Note"), "Farmacia", pharm(ph),
				"DettaglioProdotti", items, "TotPriceArticoli", pv.get("TotaleArticoli"), "TotPriceDelivery", r2(del - d(pv, "TotaleSconto")), "PriceDelivery", del,
				"TotPriceRicette", pv.get("TotaleRicetta"), "TotOrdine", s(pv, "TotaleScontato") != null ? pv.get("TotaleScontato") : pv.get("TotaleOrdine"), "ModPagamento", pay,
				"ModPagamentoString", pay == 7 ? "POS alla consegna" : pay != 1 ? "Carta di credito" : opt == 3 ? "Pagamento in farmacia" : "Contanti alla consegna",
				"isPaid", false, "DiscountCode", u.discountCode));
		if (!seeded && b(u.customer, "FlagCashback")) {
			for (JsonElement e : items) if (b(e.getAsJsonObject(), "isCashbackApplicabile")) cb += price(e.getAsJsonObject()) * l(e.getAsJsonObject(), "Qta");
			cb = r2(cb * d(seed.getAsJsonObject("cashback"), "PercentualeCashback") / 100);
			if (cb > 0) { u.credit = r2(u.credit + cb); transaction(u, "ACCREDITO", "Cashback ordine n. " + id, cb, null); }
		}
		if (d(pv, "ValoreCoupon") > 0) {
			u.transactions.stream().filter(t -> Objects.equals(l(t, "_coupon"), l(u.coupon, "idCoupon"))).forEach(t -> t.addProperty("idOrder", id));
			u.coupon = null;
		}
		u.cart.clear(); u.prescriptions.clear(); u.discountCode = null; u.couponApplied = false;
		if (!seeded) note(u, "Ordine ricevuto", "Il tuo ordine n. " + id + " \u00e8 stato preso in carico da " + s(ph, "Nome"), 1, id);
		return o("IdOrder", id, "CashbackOrder", cb);
	}

	// cabinet and therapies

	private void addToCabinet(User u, JsonObject b) {
		JsonObject p = product(l(b, "idProdotto"));
		u.cabinet.add(o("idArmadiettoProdotto", id(), "idProdotto", p.get("idProdotto"), "Nome", p.get("Nome"), "URImg", p.get("URImg"), "DittaFarmaceutica", p.get("DittaFarmaceutica"),
				"idDittaFarmaceutica", p.get("idDittaFarmaceutica"), "FormaFarmaco", p.get("FormaFarmaco"), "Tipologia", p.get("Tipologia"), "DataScadenza", date(b.get("DataScadenza")), "Note", b.get("Note")));
	}

	private static JsonElement date(JsonElement e) {
		if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return JsonNull.INSTANCE;
		try { LocalDate.parse(e.getAsString().substring(0, Math.min(10, e.getAsString().length()))); } catch (DateTimeException x) { throw err(400, "Data non valida"); }
		return e;
	}

	private JsonObject group(User u, String name) {
		u.therapies.add(o("idTerapiaGruppo", id(), "NomeTerapia", name, "isAttiva", true, "ProdottiTerapia", new JsonArray()));
		return u.therapies.get(u.therapies.size() - 1);
	}

	private static JsonObject therapyItem(User u, Long id) {
		for (JsonObject g : u.therapies) for (JsonElement t : g.getAsJsonArray("ProdottiTerapia")) if (Objects.equals(l(t.getAsJsonObject(), "idTerapia"), id)) return t.getAsJsonObject();
		throw err(404, "Terapia non trovata");
	}

	private JsonObject therapy(JsonObject b, long id, long group) {
		JsonObject p = product(l(b, "idProdotto")), x = new JsonObject();
		for (String k : new String[]{"idProdotto", "Dose", "DataInizio", "OrariTerapia", "DataFine", "AlarmType", "AlarmDaysOfWeek", "AlarmDayOfMonth", "Pasti"}) if (b.has(k)) x.add(k, b.get(k));
		array(x, "OrariTerapia").forEach(h -> min(h.getAsString()));
		date(x.get("DataFine"));
		need(array(x, "OrariTerapia").size() > 0 && !date(x.get("DataInizio")).isJsonNull(), 400, "Indica la data di inizio e almeno un orario");
		need(l(x, "AlarmType") != null && l(x, "AlarmType") > 0 && l(x, "AlarmType") < 4, 400, "Frequenza non valida");
		return merge(x, o("idTerapia", id, "idTerapiaGruppo", group, "FormaFarmaco", p.get("FormaFarmaco"), "Tipologia", p.get("Tipologia"), "Brand", p.get("DittaFarmaceutica"),
				"NomeCompleto", p.get("Nome"), "URImg", p.get("URImg"), "CasaFarmaceutica", p.get("DittaFarmaceutica")));
	}

	/** The next reminder of a therapy (daily, on weekdays 0-6 from Sunday, or monthly), or null when none is left. */
	static String next(JsonObject t) {
		LocalDate today = LocalDate.now(), d = LocalDate.parse(s(t, "DataInizio").substring(0, 10)), end = blank(s(t, "DataFine")) ? today.plusYears(1) : LocalDate.parse(s(t, "DataFine").substring(0, 10));
		List<Integer> hs = new ArrayList<>();
		array(t, "OrariTerapia").forEach(h -> hs.add(min(h.getAsString())));
		Collections.sort(hs);
		for (d = d.isBefore(today) ? today : d; !d.isAfter(end) && d.isBefore(today.plusYears(1)); d = d.plusDays(1)) {
			if (l(t, "AlarmType") == 2 && !ids(t, "AlarmDaysOfWeek").contains((long) dow(d)) || l(t, "AlarmType") == 3 && l(t, "AlarmDayOfMonth") != null && d.getDayOfMonth() != l(t, "AlarmDayOfMonth")) continue;
			for (int m : hs) if (d.atStartOfDay().plusMinutes(m).isAfter(LocalDateTime.now())) return d.atStartOfDay().plusMinutes(m).format(IT);
		}
		return null;
	}

	// helpers

	private long id() { return ++seq; }

	static String now() { return LocalDateTime.now().format(F); }

	static double r2(double v) { return Math.round(v * 100) / 100.0; }

	static int dow(LocalDate d) { return d.getDayOfWeek().getValue() % 7; }

	static int min(String hm) {
		try { return Integer.parseInt(hm.split(":")[0].trim()) * 60 + Integer.parseInt(hm.split(":")[1].trim()); } catch (RuntimeException e) { throw err(400, "Orario non valido: " + hm); }
	}

	static String hm(int m) { return String.format("%02d:%02d", m / 60, m % 60); }

	static List<int[]> ranges(String s) {
		List<int[]> l = new ArrayList<>();
		for (String r : s.trim().split("\\s+")) if (!r.isEmpty()) l.add(new int[]{min(r.split("-")[0]), min(r.split("-")[1])});
		return l;
	}

	static boolean blank(String s) { return s == null || s.isBlank(); }

	static Set<String> split(String s) {
		Set<String> l = new HashSet<>();
		if (s != null) for (String x : s.split(",")) if (!x.isBlank()) l.add(x.trim());
		return l;
	}

	static Long num(String v) {
		try { return blank(v) ? null : (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw err(400, "Valore non valido: " + v); }
	}

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static String str(JsonObject o, String k) { return s(o, k) == null ? "" : s(o, k); }

	static Long l(JsonObject o, String k) { return num(s(o, k)); }

	static double d(JsonObject o, String k) {
		try { return s(o, k) == null ? 0 : Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { throw err(400, "Valore non valido: " + k); }
	}

	static boolean b(JsonObject o, String k) { return "true".equalsIgnoreCase(s(o, k)); }

	static JsonArray array(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

	static List<JsonObject> objects(JsonObject o, String k) {
		List<JsonObject> l = new ArrayList<>();
		array(o, k).forEach(e -> l.add(e.getAsJsonObject()));
		return l;
	}

	static Set<Long> ids(JsonObject o, String k) {
		Set<Long> l = new LinkedHashSet<>();
		array(o, k).forEach(e -> l.add(e.getAsLong()));
		return l;
	}

	static JsonArray list(Collection<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

	/** One page of a list, PageIndex counting from 1; the whole list without PageIndex and TakeRow. */
	static JsonArray page(List<JsonObject> l, Request r) {
		Long pi = r.optLong("PageIndex"), n = r.optLong("TakeRow");
		int from = pi == null || n == null || n < 1 ? 0 : (int) Math.min(l.size(), Math.max(0, (pi - 1) * n));
		return list(l.subList(from, pi == null || n == null || n < 1 ? l.size() : (int) Math.min(l.size(), from + n)));
	}

	/** The element of a list whose key k has the body's value of k. */
	static JsonObject find(List<JsonObject> l, String k, JsonObject b) {
		return l.stream().filter(x -> s(b, k) != null && s(b, k).replaceAll("\\.0$", "").equalsIgnoreCase(s(x, k))).findFirst().orElseThrow(() -> err(404, "Elemento non trovato"));
	}

	static JsonObject strip(JsonObject o) {
		JsonObject x = new JsonObject();
		o.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) x.add(e.getKey(), e.getValue()); });
		return x;
	}

	static JsonObject merge(JsonObject a, JsonObject b) { b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue())); return a; }

	static JsonObject o(Object... kv) {
		JsonObject x = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) x.add((String) kv[i], json(kv[i + 1]));
		return x;
	}

	static JsonElement json(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
		if (v instanceof Collection) { JsonArray a = new JsonArray(); ((Collection<?>) v).forEach(e -> a.add(json(e))); return a; }
		return new JsonPrimitive(v.toString());
	}
}
