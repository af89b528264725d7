# Part of the local replacement server: stands in for the link service that the app's link SDK
# calls (api2.branch.io): short links made from the link data the app sends (/v1/url, answered on
# the app-link host the manifest declares for MainActivity), a link's data read back (GET /v1/url)
# and the install/open of a session (/v1/install, /v1/open), which hands the app the data of the
# link it was opened with.
import hashlib, json, secrets, time
from urllib.parse import urlsplit

from core import STATE, HttpError, now_str, route

LINK_HOST = "deeplink.example"
LINK_HOSTS = (LINK_HOST, "deeplink-alternate.example")  # MainActivity's app-link hosts; one link on either
PROPERTIES = ("type", "duration", "tags", "channel", "feature", "stage", "campaign")
DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"


def link_error(status, message):
    return HttpError(status, {"error": {"code": status, "message": message}})


def app_key(value):
    if not str(value or "").startswith("key_"):
        raise link_error(400, "Invalid or missing app id, Branch key, or secret")
    return value


def link_data(value):
    """The link's data dictionary; the SDK sends an object, the service's other clients a JSON string."""
    if isinstance(value, str):
        try:
            value = json.loads(value)
        except ValueError:
            raise link_error(400, "data is not a JSON object")
    return dict(value) if isinstance(value, dict) else {}


def short_id(content):
    """Eleven characters of a hash of the link's content: the same content, the same link."""
    n, out = int.from_bytes(hashlib.sha256(content.encode()).digest()[:8], "big"), ""
    while len(out) < 11:
        n, r = divmod(n, len(DIGITS))
        out += DIGITS[r]
    return out


def token():
    return str(secrets.randbelow(9 * 10 ** 17) + 10 ** 17)


def known(value):
    return value not in (None, "", "bnc_no_value")


def find(url):
    """The stored link a URL (or a bare short id) names, else None."""
    if not known(url):
        return None
    parts = urlsplit(url if "://" in url else "https://%s/%s" % (LINK_HOST, url))
    return STATE["links"].get(parts.path.strip("/")) if parts.hostname in LINK_HOSTS else None


# ---- links ----------------------------------------------------------------------------------

@route("POST", r"/v1/url", auth=False)
def create_link(req):
    body = req.json
    key, data = app_key(body.get("branch_key")), link_data(body.get("data"))
    props = {k: body[k] for k in PROPERTIES if body.get(k) not in (None, "", [], 0)}
    content = json.dumps({"data": data, "props": props}, sort_keys=True)
    lid = short_id(content)
    rec = STATE["links"].get(lid)
    if not rec:
        rec = STATE["links"][lid] = dict(props, id=lid, num=STATE.next_id("link", 1100000000000000000), content=content, data=data,
                                         url="https://%s/%s" % (LINK_HOST, lid), branch_key=key, created=now_str())
    return {"url": rec["url"]}


@route("GET", r"/v1/url", auth=False)
def read_link(req):
    app_key(req.query.get("branch_key"))
    rec = find(req.query.get("url"))
    if rec is None:
        raise link_error(404, "Not Found")
    return dict({k: rec[k] for k in PROPERTIES if k in rec}, url=rec["url"], data=dict(rec["data"], url=rec["url"]))


# ---- sessions -------------------------------------------------------------------------------

def session_data(rec, url, install):
    """What the SDK keeps as the session's referring data and hands to the app's init listener:
    a link's own data with the click keys, or no click (naming a URL that is not one of ours)."""
    if rec is None:
        data = {"+clicked_branch_link": False, "+is_first_session": install}
        if known(url):
            data["+non_branch_link"] = url
        return data
    data = dict(rec["data"])
    data.update({"~" + k: rec[k] for k in PROPERTIES if k in rec})
    data.update({"~id": rec["num"], "~creation_source": 2, "~referring_link": rec["url"], "+clicked_branch_link": True,
                 "+is_first_session": install, "+match_guaranteed": True, "+click_timestamp": int(time.time())})
    return data


@route("POST", r"/v1/(install|open)", auth=False)
def open_session(req, kind):
    body = req.json
    key = app_key(body.get("branch_key"))
    # An app link reaches the SDK as the intent's URL: it sends it as android_app_link_url (and
    # external_intent_uri); a link_click_id parameter of it comes as link_identifier.
    url = next((body[k] for k in ("android_app_link_url", "external_intent_uri", "universal_link_url") if known(body.get(k))), None)
    rec = find(url) or find(body.get("link_identifier"))
    bundle = body.get("randomized_bundle_token") if known(body.get("randomized_bundle_token")) else token()
    device = body.get("randomized_device_token") if known(body.get("randomized_device_token")) else token()
    # The SDK keeps the tokens (the bundle token marks the install, every later request needs it),
    # takes "data" as a JSON string and, on install, "link" as the base of long links.
    return {"session_id": token(), "randomized_bundle_token": bundle, "randomized_device_token": device,
            "link": "https://%s/a/%s?%%24randomized_bundle_token=%s" % (LINK_HOST, key, bundle),
            "data": json.dumps(session_data(rec, url, kind == "install"))}
