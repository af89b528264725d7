# Shared plumbing of the local replacement server that stands in for the app's backend, the
# nutrition SDK's backend, the program SDK's two backends and the GIF search service (none of
# them can be reached here). HTTP(S) serving, routing, JWTs, the stored state, uploads, GIFs.
import base64, datetime as dt, hashlib, hmac, json, os, re, secrets, struct, threading, time
from http.server import BaseHTTPRequestHandler
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
ROUTES = []
LOCK = threading.RLock()
TIME_FMT = "%Y-%m-%d %H:%M:%S"


def seed(name):
    with open(os.path.join(DATA, name + ".json"), encoding="utf-8") as f:
        return json.load(f)


class HttpError(Exception):
    def __init__(self, status, body, headers=None):
        super().__init__(status)
        self.status, self.body, self.headers = status, body, headers or {}


def route(method, pattern, auth=True):
    """Registers a handler for METHOD and a full-match path regex; auth needs a member token."""
    def deco(fn):
        ROUTES.append((method, re.compile(pattern), auth, fn))
        return fn
    return deco


# ---- stored state -------------------------------------------------------------------------

class Store:
    def __init__(self):
        self.data, self.path, self.seeders = {}, None, []

    def __getitem__(self, key):
        return self.data.setdefault(key, {})

    def next_id(self, kind, start=1):
        seq = self["seq"]
        seq[kind] = max(seq.get(kind, start - 1), start - 1) + 1
        return seq[kind]

    def load(self, path):
        self.path = path
        if path and os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                self.data = json.load(f)
        fresh = not self.data
        for fn in self.seeders:
            fn(fresh)
        self.save()

    def save(self):
        if self.path:
            tmp = self.path + ".tmp"
            with open(tmp, "w", encoding="utf-8") as f:
                json.dump(self.data, f)
            os.replace(tmp, self.path)


STATE = Store()


def secret():
    meta = STATE["meta"]
    if "secret" not in meta:
        meta["secret"] = secrets.token_hex(32)
    return meta["secret"].encode()


# ---- JWT ----------------------------------------------------------------------------------

def b64u(raw):
    return base64.urlsafe_b64encode(raw).rstrip(b"=").decode()


def unb64u(text):
    return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))


def make_jwt(member, days=30):
    now = int(time.time())
    payload = {"access_token": secrets.token_hex(20), "exp": now + days * 86400, "iat": now, "iss": "local-stub",
               "jti": secrets.token_hex(16), "sub": {"id": member["id"], "role_id": member.get("role_id", "3")}}
    head = b64u(json.dumps({"alg": "HS256", "typ": "JWT"}, separators=(",", ":")).encode()) + "." + b64u(json.dumps(payload, separators=(",", ":")).encode())
    return head + "." + b64u(hmac.new(secret(), head.encode(), hashlib.sha256).digest())


def read_jwt(token):
    """The member id a valid, unexpired token names, else None."""
    try:
        head, payload, sig = token.strip().split(".")
        good = b64u(hmac.new(secret(), (head + "." + payload).encode(), hashlib.sha256).digest())
        claims = json.loads(unb64u(payload))
        if hmac.compare_digest(good, sig) and claims["exp"] > time.time():
            return str(claims["sub"]["id"])
    except (ValueError, KeyError, TypeError):
        pass
    return None


# ---- helpers ------------------------------------------------------------------------------

def today():
    return dt.date.today()


def now_str():
    return dt.datetime.now().strftime(TIME_FMT)


def parse_date(text):
    try:
        return dt.date.fromisoformat(str(text)[:10])
    except ValueError:
        raise HttpError(400, {"message": "bad date", "status_code": 400, "type": "validation"})


def monday(day):
    return day - dt.timedelta(days=day.weekday())


def num(value):
    """A number from a JSON value or numeric string; None when absent or not numeric."""
    if value is None or isinstance(value, bool):
        return None if value is None else float(value)
    try:
        return float(value)
    except (TypeError, ValueError):
        return None


def fmt(value):
    """A stored number as the backend writes it in strings: 7.0 -> "7", 7.25 -> "7.25"."""
    if value is None:
        return None
    value = round(float(value), 2)
    return str(int(value)) if value == int(value) else str(value)


SCHEME = ["https"]


def host_url(req, path):
    """A path on this server as a URL for the host the caller used."""
    return "%s://%s%s" % (SCHEME[0], req.host, path) if path and path.startswith("/") else path


# ---- images -------------------------------------------------------------------------------

def gif(color, width=64, height=64):
    """A one-frame GIF of one colour. LZW stream: 7-bit codes sent as bytes, with a clear code
    every 100 pixels so the code width never grows past 8 bits."""
    rgb = bytes.fromhex(color)
    head = b"GIF89a" + struct.pack("<HHBBB", width, height, 0xF6, 0, 0)
    palette = (rgb + b"\xff\xff\xff" + b"\0" * 3 * 126)
    stream = bytearray()
    for i in range(width * height):
        if i % 100 == 0:
            stream.append(128)
        stream.append(0)
    stream.append(129)
    blocks = b"".join(bytes([len(stream[i:i + 255])]) + bytes(stream[i:i + 255]) for i in range(0, len(stream), 255))
    image = b"\x2c" + struct.pack("<HHHHB", 0, 0, width, height, 0) + b"\x07" + blocks + b"\0"
    return head + palette + image + b"\x3b"


def color_of(text):
    return hashlib.md5(text.encode()).hexdigest()[:6]


def store_media(req, kind, data, ctype, name=""):
    """Keeps an upload; returns its record (id, path)."""
    mid = STATE.next_id("media", 7001)
    ext = {"image/png": "png", "image/gif": "gif"}.get(ctype, "jpg")
    rec = {"id": mid, "path": "/resources/uploads/%s/%s%s.%s" % (kind, secrets.token_hex(6), mid, ext), "type": ctype or "image/jpeg",
           "member": req.member_id, "name": name, "size": len(data), "data": base64.b64encode(data).decode()}
    STATE["media"][str(mid)] = rec
    return rec


def media_path(media_id):
    rec = STATE["media"].get(str(media_id)) if media_id not in (None, "") else None
    return rec["path"] if rec else None


# ---- requests -----------------------------------------------------------------------------

class Request:
    def __init__(self, handler, method):
        url = urlsplit(handler.path)
        self.method, self.headers = method, handler.headers
        self.path = re.sub(r"/+", "/", url.path).rstrip("/") or "/"
        self.query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        self.host = handler.headers.get("Host") or "localhost"
        length = int(handler.headers.get("Content-Length") or 0)
        self.raw = handler.rfile.read(length) if length else b""
        if "chunked" in (handler.headers.get("Transfer-Encoding") or "").lower():
            while True:
                size = int(handler.rfile.readline().split(b";")[0].strip() or b"0", 16)
                self.raw += handler.rfile.read(size)
                handler.rfile.readline()
                if not size:
                    break
        self.ctype = handler.headers.get("Content-Type", "")
        self.member_id, self.match = None, None

    @property
    def json(self):
        if not self.raw:
            return {}
        try:
            value = json.loads(self.raw)
        except ValueError:
            raise HttpError(400, {"message": "body is not JSON", "status_code": 400, "type": "validation"})
        return value if value is not None else {}

    @property
    def form(self):
        return {k: v[-1] for k, v in parse_qs(self.raw.decode("utf-8", "replace")).items()}

    def multipart(self):
        """Fields and files of a multipart body: {name: str} and {name: (filename, ctype, bytes)}."""
        m = re.search(r'boundary="?([^";]+)"?', self.ctype)
        fields, files = {}, {}
        if not m:
            return fields, files
        for part in self.raw.split(b"--" + m.group(1).encode())[1:]:
            if part.startswith(b"--"):
                break
            head, _, body = part.strip(b"\r\n").partition(b"\r\n\r\n")
            head = head.decode("utf-8", "replace")
            name = re.search(r'(?:^|[;\s])name="?([^";\r\n]*)"?', head, re.I)
            fname = re.search(r"filename=[\"']?([^\"';\r\n]*)", head, re.I)
            ctype = re.search(r"content-type:\s*([^\r\n;]+)", head, re.I)
            if not name:
                continue
            if fname or (ctype and not ctype.group(1).startswith("text/")):
                files[name.group(1)] = (fname.group(1) if fname else "", ctype.group(1).strip() if ctype else "", body)
            else:
                fields[name.group(1)] = body.decode("utf-8", "replace")
        return fields, files

    def token(self):
        auth = self.headers.get("Authorization", "")
        if auth.lower().startswith("bearer "):
            return auth[7:]
        for name in ("x-nt-jwt", "x-pe-jwt", "x-muuv-jwt"):
            if self.headers.get(name):
                return self.headers.get(name)
        return None


def unauthorized(req):
    body = {"message": "Unauthorized", "status_code": 401, "type": "authentication", "error": "Invalid or missing token"}
    return HttpError(401, body, {"WWW-Authenticate": 'Bearer realm="local-stub"'})


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "LocalStub/1.0"
    quiet = False

    def setup(self):
        super().setup()
        self.broken = False
        if hasattr(self.request, "do_handshake"):
            self.request.settimeout(30)
            try:
                self.request.do_handshake()
            except OSError:
                self.broken = True

    def handle(self):
        if not self.broken:
            try:
                super().handle()
            except (ConnectionError, TimeoutError, OSError):
                pass

    def log_message(self, fmt_, *args):
        if not self.quiet:
            super().log_message(fmt_, *args)

    def handle_any(self, method):
        try:
            req = Request(self, method)
        except OSError:
            self.close_connection = True
            return
        status, body, headers = 200, None, {}
        try:
            with LOCK:
                body = self.dispatch(req)
                if not isinstance(body, tuple):
                    STATE.save()
        except HttpError as e:
            status, body, headers = e.status, e.body, e.headers
        except Exception as e:  # a fault of this server: answer 500 and keep serving
            import traceback
            traceback.print_exc()
            status, body = 500, {"message": "server error: %s" % e, "status_code": 500, "type": "server"}
        if isinstance(body, tuple):
            ctype, payload = body
        else:
            ctype, payload = "application/json; charset=utf-8", json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(payload)))
        for k, v in headers.items():
            self.send_header(k, v)
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(payload)

    def dispatch(self, req):
        allowed = False
        for method, pattern, auth, fn in ROUTES:
            m = pattern.fullmatch(req.path)
            if not m:
                continue
            allowed = True
            if method != req.method and not (method == "GET" and req.method == "HEAD"):
                continue
            if auth:
                token = req.token()
                req.member_id = read_jwt(token) if token else None
                if req.member_id is None or req.member_id not in STATE["members"]:
                    raise unauthorized(req)
            req.match = m
            return fn(req, *m.groups())
        if allowed:
            raise HttpError(405, {"message": "method not allowed", "status_code": 405, "type": "routing"})
        raise HttpError(404, {"message": "no such endpoint: " + req.path, "status_code": 404, "type": "routing"})

    def do_GET(self): self.handle_any("GET")
    def do_HEAD(self): self.handle_any("HEAD")
    def do_POST(self): self.handle_any("POST")
    def do_PUT(self): self.handle_any("PUT")
    def do_DELETE(self): self.handle_any("DELETE")
    def do_PATCH(self): self.handle_any("PATCH")
