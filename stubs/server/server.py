#!/usr/bin/env python3
# Local replacement server that stands in for the app's own backend (/api/v1, /api/v2), the
# nutrition SDK's backend (nutrition.py), the program SDK's two backends (program.py), the link
# SDK's service (links.py: short links and the sessions that hand their data to the app) and the
# GIF search service (/v1/gifs/search), none of which can be reached here. One process serves every
# host name the code uses; paths do not collide, so requests are routed by path.
# Run: python3 server.py --port 443 --cert cert.pem --key key.pem [--bind 127.0.0.1] [--state f.json]
import argparse, base64, datetime as dt, os, ssl, sys, secrets
from http.server import ThreadingHTTPServer

sys.dont_write_bytecode = True
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from core import (SCHEME, STATE, HttpError, Handler, TIME_FMT, color_of, fmt, gif, host_url, make_jwt, media_path, num, now_str,
                  parse_date, route, seed, store_media, today)
import links, nutrition, program  # noqa: F401  (they register their routes)

ACCOUNTS, COACHES, CHECKINS = seed("accounts"), seed("coaches"), seed("checkins")
COACH = {c["id"]: c for c in COACHES["coaches"]}
DAY_FIELDS = ["additional_comments", "alcohol", "alcoholic_drinks", "bowel_movement", "calories", "carbs", "current_weight",
              "daily_mcr", "eat_out", "eat_out_qty", "energy", "exercise_description", "exercise_intensity", "exercise_minutes",
              "fat", "feeling", "fiber", "hunger", "positive_takeaways", "protein", "sas", "sleep", "steps", "waist", "water",
              "workout", "workout_notes"]
AVG_FIELDS = ["alcoholic_drinks", "bowel_movement", "calories", "carbs", "current_weight", "eat_out_qty", "energy",
              "exercise_intensity", "exercise_minutes", "fat", "fiber", "hunger", "protein", "sas", "sleep", "steps", "waist", "water"]


def ok(message):
    return {"user": message}


def me(req):
    return STATE["members"][req.member_id]


def same_member(req, member_id):
    if member_id not in (None, "") and str(member_id) != req.member_id:
        raise HttpError(403, {"error": "Not allowed for this member", "status": "error"})


# ---- seeding ------------------------------------------------------------------------------

def seed_app(fresh):
    if not fresh:
        return
    for src in ACCOUNTS["members"]:
        m = dict(ACCOUNTS["defaults"], **{k: v for k, v in src.items() if k != "macro_set"})
        m["settings"] = dict(ACCOUNTS["defaults"]["settings"], mfp_username=src.get("mfp_username"), **src.get("settings", {}))
        m.update(date_created=now_str(), start_date=(today() - dt.timedelta(days=60)).isoformat() + " 00:00:00", app_version=None,
                 profile_image_id=None)
        STATE["members"][m["id"]] = m
        new_set(m["id"], dict(src["macro_set"], goals_set_by="coach"))
        for g in seed("goals")["goals"]:
            gid = str(STATE.next_id("goal", 301))
            day = lambda n: None if n is None else (dt.datetime.combine(today(), dt.time(9)) + dt.timedelta(days=n)).strftime(TIME_FMT)
            STATE["goals"][gid] = {"id": gid, "member_id": m["id"], "category": g["category"], "goal_title": g["goal_title"],
                                   "goal_description": g["goal_description"], "status": g["status"], "creation_date": day(g["created"]),
                                   "target_date": day(g["target"]), "closed_date": day(g.get("closed"))}
        if m.get("coach_id"):
            due = dt.datetime.combine(today() + dt.timedelta(days=(CHECKINS["due_weekday"] - today().weekday()) % 7),
                                      dt.time.fromisoformat(CHECKINS["due_time"]))
            for k in range(CHECKINS["past"], -1, -1):
                add_window(m, due - dt.timedelta(weeks=k * CHECKINS["frequency_weeks"]), reviewed=k > 0)


STATE.seeders.append(seed_app)


def add_window(m, due, reviewed=False):
    weeks = CHECKINS["frequency_weeks"]
    start = dt.datetime.combine((due - dt.timedelta(weeks=weeks)).date() + dt.timedelta(days=1), dt.time())
    cid = str(STATE.next_id("checkin", 9001))
    c = {"id": cid, "member_id": m["id"], "coach_id": m.get("coach_id"), "start": start.strftime(TIME_FMT), "due": due.strftime(TIME_FMT),
         "member_submitted": "0", "coach_submitted": "0", "completed": "0", "member_submitted_date": None,
         "coach_submitted_date": None, "feedback": None, "frequency": weeks}
    for k in ("challenges", "confidence", "member_feedback", "positive_takeaways", "top_priority", "photo_front_id",
              "photo_side_id", "photo_back_id"):
        c[k] = None
    if reviewed:
        fb = CHECKINS["feedback"]
        c.update(member_submitted="1", coach_submitted="1", completed="1", member_submitted_date=(due - dt.timedelta(hours=3)).strftime(TIME_FMT),
                 coach_submitted_date=(due + dt.timedelta(days=1)).strftime(TIME_FMT), feedback=fb[int(cid) % len(fb)],
                 positive_takeaways="Stayed on plan most days", challenges="Busy weekend", confidence="8", top_priority="Sleep")
    STATE["checkins"][cid] = c
    return c


def windows(mid):
    """The member's check-in windows, oldest first; a new one opens when the last one has closed."""
    m = STATE["members"][mid]
    mine = sorted((c for c in STATE["checkins"].values() if c["member_id"] == mid), key=lambda c: c["due"])
    while mine and m.get("coach_id") and dt.datetime.strptime(mine[-1]["due"], TIME_FMT) < dt.datetime.now():
        mine.append(add_window(m, dt.datetime.strptime(mine[-1]["due"], TIME_FMT) + dt.timedelta(weeks=mine[-1]["frequency"])))
    return mine


# ---- login, profile, settings -------------------------------------------------------------

@route("POST", r"/api/v1/attempt_login", auth=False)
def login(req):
    body = req.json
    email = str(body.get("username") or body.get("email") or body.get("userName") or body.get("user_name") or "").strip().lower()
    password = body.get("password") or ""
    if not email or not password:
        return {"message": None, "error": "Please enter your email and password."}
    for m in STATE["members"].values():
        if m["email"].lower() == email and m["password"] == password:
            return {"message": make_jwt(m), "error": None}
    return {"message": None, "error": "Invalid email or password."}


@route("GET", r"/api/v1/utils/countryList", auth=False)
def countries(req):
    return {"countries": seed("countries")["countries"]}


def profile_json(m):
    mine = windows(m["id"])
    c = mine[-1] if mine else None
    logs = sorted((d for d in STATE["daily_logs"].values() if d["member_id"] == m["id"] and d.get("current_weight")), key=lambda d: d["date"])
    coach = COACH.get(m.get("coach_id") or "")
    user = {k: m.get(k) for k in ("id", "profile_image_id", "first_name", "last_name", "start_date", "coach_id", "email", "phone",
                                   "date_of_birth", "gender", "height_first", "height_second", "starting_weight", "country", "time_zone",
                                   "status", "anytime_fitness", "orange_theory_fitness", "gympass", "service_level", "date_created",
                                   "origin", "show_video", "free_trial", "show_home", "show_daily_log", "show_coach",
                                   "awaiting_assignment", "awaiting_swap", "awaiting_approval", "app_version")}
    user.update(
        profile_image_path=media_path(m.get("profile_image_id")), full_name="%s %s" % (m["first_name"], m["last_name"]),
        current_weight=logs[-1]["current_weight"] if logs else m.get("current_weight"), address=dict(m["address"]),
        settings=dict(m["settings"]),
        check_in=c and {"id": c["id"], "start": c["start"], "end": c["due"], "coach_submitted_date": c["coach_submitted_date"],
                        "member_submitted_date": c["member_submitted_date"], "member_submitted": c["member_submitted"],
                        "coach_submitted": c["coach_submitted"], "completed": c["completed"]},
        coach=coach and {k: coach[k] for k in ("id", "profile_image_path", "first_name", "last_name", "coach_title", "bio", "welcome_video")})
    return {"user": user}


@route("GET", r"/api/v1/member/profile/(\d+)")
def get_profile(req, mid):
    same_member(req, mid)
    return profile_json(me(req))


SNAKE = {"addressLine1": "address_line1", "addressLine2": "address_line2", "dateOfBirth": "date_of_birth", "firstName": "first_name",
         "lastName": "last_name", "heightFirst": "height_first", "heightSecond": "height_second", "profileImageId": "profile_image_id",
         "timeZone": "time_zone", "weight": "current_weight", "currentWeight": "current_weight"}


@route("POST", r"/api/v1/member/update/profile")
def update_profile(req):
    m = me(req)
    body = {SNAKE.get(k, k): v for k, v in req.json.items()}
    same_member(req, body.pop("id", None) or body.pop("member_id", None))
    for k, v in body.items():
        if v is None or k in ("password", "role_id", "status", "coach_id", "settings"):
            continue
        if k in ("address_line1", "address_line2", "city", "state"):
            m["address"][k] = v
        elif k == "profile_image_id" and v != "" and not media_path(v):  # "": the member has no picture
            raise HttpError(400, {"user": None, "error": "Unknown image"})
        elif k == "date_of_birth":
            m[k] = str(v)[:10]
        elif k in ("email", "first_name", "last_name", "phone", "gender", "height_first", "height_second", "country",
                   "time_zone", "current_weight", "starting_weight", "profile_image_id"):
            m[k] = str(v)
    return ok("Profile updated")


@route("POST", r"/api/v1/media/(profile|checkin)")
def upload_image(req, kind):
    _, files = req.multipart()
    part = files.get("profile_image" if kind == "profile" else "check_in_image")
    if not part or not part[2]:
        return {"user": {"image_id": None, "image_path": None, "upload": "failed"}}
    rec = store_media(req, "profile_images" if kind == "profile" else "checkins", part[2], part[1], part[0])
    return {"user": {"image_id": str(rec["id"]), "image_path": rec["path"], "upload": "success"}}


@route("POST", r"/api/v1/member/update/settings")
def update_settings(req):
    m = me(req)
    for k, v in req.json.items():
        if v is not None and k != "user_id":
            m["settings"][k] = str(v)
    return ok("Settings updated")


@route("POST", r"/api/v1/member/update/status")
def update_status(req):
    body = req.json
    same_member(req, body.get("member_id"))
    me(req)["status"] = body.get("status") or "active"
    return ok("Member status updated")


@route("POST", r"/api/v1/member/update/app_version")
def update_app_version(req):
    body = req.json
    same_member(req, body.get("id"))
    me(req)["app_version"] = body.get("app_version")
    return ok("App version updated")


@route("POST", r"/api/v1/member/update/flags")
def update_flags(req):
    body = req.json
    same_member(req, body.get("id"))
    for flag in body.get("flags") or []:
        for k, v in flag.items():
            if k in ("show_video", "show_home", "show_coach", "show_daily_log"):
                me(req)[k] = str(v)
    return {"success": "Updated member flags"}


@route("GET", r"/api/v1/coach/profile/(\d+)")
def coach_profile(req, cid):
    c = COACH.get(cid)
    if not c:
        raise HttpError(404, {"user": None, "error": "Coach not found"})
    return {"user": dict({k: c[k] for k in ("id", "first_name", "last_name", "coach_title", "bio", "profile_image_path")},
                         photo_gallery=[{"image_path": p} for p in c["photo_gallery"]])}


@route("GET", r"/api/v1/macro/request/([^/]+)/([^/]+)")
def mfp(req, user, date):
    found = seed("mfp")["users"].get(user)
    try:
        day = dt.date.fromisoformat(date)
    except ValueError:
        return {"user": None, "error": "Invalid date"}
    if not found:
        return {"user": None, "error": "Food diary user %s not found" % user}
    vals = found["days"].get(str(day.weekday()), found["typical"])
    return {"user": {"user": dict(vals, date=date, username=user)}, "error": None}


# ---- macro sets, daily logs, workouts -------------------------------------------------------

def new_set(mid, v):
    sid = STATE.next_id("set", 41)
    mine = [s for s in STATE["sets"].values() if s["member_id"] == mid]
    s = {"id": sid, "member_id": mid, "set_number": len(mine) + 1, "created_at": now_str(), "updated_at": now_str(), "set_days": 7}
    set_values(s, v)
    STATE["sets"][str(sid)] = s
    return s


def set_values(s, v):
    for k in ("protein", "carbs", "fat", "fiber", "water"):
        if num(v.get(k)) is not None:
            s[k] = int(round(num(v[k])))
    s["set_name"] = v.get("set_name") or s.get("set_name") or "Set %d" % s["set_number"]
    s["goals_set_by"] = v.get("goals_set_by") or s.get("goals_set_by") or "member"
    s["calories"] = 4 * s.get("protein", 0) + 4 * s.get("carbs", 0) + 9 * s.get("fat", 0)
    s["updated_at"] = now_str()


def sets_of(mid):
    return sorted((s for s in STATE["sets"].values() if s["member_id"] == mid), key=lambda s: s["id"])


def set_json(s):
    return {"calories": s["calories"], "carbs": s["carbs"], "created_at": s["created_at"], "fat": s["fat"], "fiber": s["fiber"],
            "goals_set_by": s["goals_set_by"], "id": s["id"], "member_id": int(s["member_id"]), "protein": s["protein"],
            "set_days": s["set_days"], "set_name": s["set_name"], "set_number": s["set_number"], "updated_at": s["updated_at"], "water": s["water"]}


def current_set(mid, set_id=None):
    mine = sets_of(mid)
    chosen = [s for s in mine if s["id"] == set_id] or [s for s in mine if s["goals_set_by"] != "member"] or mine
    return chosen[0] if chosen else None


def macro_response(req, set_id=None):
    body = req.json
    same_member(req, body.get("member_id"))
    if set_id is None:
        mid = req.member_id
        name = (body.get("set_name") or "").strip()
        if any(s["set_name"].lower() == name.lower() for s in sets_of(mid)):
            return {"success": None, "message": None, "error": "A macro set named %s already exists" % name, "data": None}
        s = new_set(mid, dict(body, goals_set_by="member"))
        message = "Macro goals saved"
    else:
        s = STATE["sets"].get(str(set_id))
        if not s or s["member_id"] != req.member_id:
            return {"success": None, "message": None, "error": "Macro set not found", "data": None}
        set_values(s, body)
        message = "Macro goals updated"
    return {"success": message, "message": message, "error": None, "data": {k: None if v is None else str(v) for k, v in set_json(s).items()}}


@route("POST", r"/api/v1/member/save-macro-goals")
def create_macro_set(req):
    return macro_response(req)


@route("POST", r"/api/v1/member/update-macro-goals")
def update_macro_set(req):
    return macro_response(req, req.json.get("set_id"))


def day_log(mid, date, create=True):
    key = "%s|%s" % (mid, date)
    log = STATE["daily_logs"].get(key)
    if log is None and create:
        log = {"id": str(STATE.next_id("daily_log", 1201)), "member_id": mid, "date": date, "created": date + " 00:00:00",
               "modified": now_str(), "set_id": None}
        STATE["daily_logs"][key] = log
    return log


def log_by_id(mid, log_id):
    for log in STATE["daily_logs"].values():
        if log["id"] == str(log_id) and log["member_id"] == mid:
            return log
    return None


def log_json(log):
    mid, date = log["member_id"], log["date"]
    out = {k: log.get(k) for k in DAY_FIELDS}
    totals = nutrition.day_totals(mid, date)
    for k in ("calories", "carbs", "protein", "fat", "fiber", "water"):
        if out[k] is None and totals.get(k):
            out[k] = fmt(totals[k])
    s = current_set(mid, log.get("set_id"))
    window = next((c for c in windows(mid) if c["start"][:10] <= date <= c["due"][:10]), None)
    out.update(id=log["id"], member_id=mid, current_date=date, date_index=date, date_created=log["created"],
               date_modified=log["modified"], check_in_id=int(window["id"]) if window else None, member_notified="0",
               log_photo_back_id=None, log_photo_front_id=None, log_photo_side_id=None,
               set_id=s and s["id"], set_name=s and s["set_name"], set_number=s and str(s["set_number"]),
               sets=[set_json(x) for x in sets_of(mid)],
               workouts=[dict(w, id=int(w["id"]), daily_log_id=int(log["id"])) for w in STATE["workouts"].values() if w["daily_log_id"] == log["id"]])
    for k in ("calories", "carbs", "fat", "fiber", "protein", "water"):
        out["set_" + k] = s and str(s[k])
    return out


@route("POST", r"/api/v1/member/fetchDailyLog")
def fetch_daily_log(req):
    body = req.json
    same_member(req, body.get("member_id"))
    date = parse_date(body.get("date_created") or today().isoformat()).isoformat()
    return {"status": "success", "data": log_json(day_log(req.member_id, date))}


def flag(v):
    return None if v is None else ("1" if v in (True, 1, "1", "true") else "0")


@route("POST", r"/api/v1/member/saveDailyLog")
def save_daily_log(req):
    body = req.json
    same_member(req, body.get("member_id"))
    if body.get("set_id") is not None and not any(s["id"] == body["set_id"] for s in sets_of(req.member_id)):
        return {"data": None, "status": "error: unknown macro set"}
    log = log_by_id(req.member_id, body["id"]) if body.get("id") else None
    if log is None:
        if not body.get("current_date"):
            return {"data": None, "status": "error: current_date is required"}
        log = day_log(req.member_id, parse_date(body["current_date"]).isoformat())
    for k in ("additional_comments", "current_weight", "energy", "exercise_description", "exercise_minutes", "hunger",
              "positive_takeaways", "sas", "sleep", "waist", "workout_notes"):
        log[k] = None if body.get(k) in (None, "") else str(body[k])
    for k in ("alcoholic_drinks", "eat_out_qty", "exercise_intensity", "steps"):
        log[k] = fmt(num(body.get(k)))
    log["alcohol"], log["eat_out"] = [None if log[k] is None else flag(num(log[k]) > 0) for k in ("alcoholic_drinks", "eat_out_qty")]
    log["bowel_movement"], log["workout"] = flag(body.get("bowel_movement")), flag(body.get("workout"))
    if body.get("set_id") is not None:
        log["set_id"] = body["set_id"]
    if body.get("unit_of_measurement"):
        me(req)["settings"]["unit_of_measurement"] = body["unit_of_measurement"]
    log["modified"] = now_str()
    return {"data": log["id"], "status": "success"}


@route("POST", r"/api/v1/member/update/dailyLogMacro")
def update_log_macros(req):
    body = req.json
    log = log_by_id(req.member_id, body.get("log_id"))
    if log is None:
        return {"data": None, "status": "error: daily log not found"}
    for k in ("calories", "carbs", "fat", "fiber", "protein", "water"):
        if body.get(k) is not None:
            log[k] = fmt(num(body[k]))
    log["modified"] = now_str()
    return {"data": log["id"], "status": "success"}


WORKOUT_KEYS = ("exercise_description", "exercise_intensity", "exercise_minutes", "workout_notes")


@route("POST", r"/api/v1/member/workout/(create|update|delete)")
def workouts(req, action):
    body = req.json
    same_member(req, body.get("member_id"))
    if action == "create":
        log = log_by_id(req.member_id, body.get("daily_log_id"))
        if log is None:
            return {"message": "Daily log not found", "status": "error"}
        wid = str(STATE.next_id("workout", 801))
        STATE["workouts"][wid] = {"id": wid, "daily_log_id": log["id"], "member_id": req.member_id}
    else:
        wid = str(body.get("id"))
        if STATE["workouts"].get(wid, {}).get("member_id") != req.member_id:
            return {"message": "Workout not found", "status": "error"}
    if action == "delete":
        del STATE["workouts"][wid]
        return {"message": "Workout deleted", "status": "success"}
    w = STATE["workouts"][wid]
    for k in WORKOUT_KEYS:
        if body.get(k) is not None or action == "create":
            w[k] = None if body.get(k) is None else str(body[k])
    return {"message": "Workout %sd" % action, "status": "success"}


# ---- progress ---------------------------------------------------------------------------------

GRAPHS = [("weight", "current_weight", "line", "lb", "Avg"), ("waist", "waist", "line", "in", "Avg"),
          ("sleep", "sleep", "bar", "Hours", "Avg"), ("steps", "steps", "bar", "Steps", "Avg"),
          ("water", "water", "bar", "oz", "Avg"), ("alcohol", "alcoholic_drinks", "bar", "Drinks", "Total"),
          ("meals out", "eat_out_qty", "bar", "Meals", "Total")]


@route("POST", r"/api/v2/member/progress/trends/graphs")
def progress(req):
    form = req.form if "urlencoded" in req.ctype else {k: str(v) for k, v in req.json.items()}
    same_member(req, form.get("member_id"))
    logs = sorted((log_json(d) for d in STATE["daily_logs"].values() if d["member_id"] == req.member_id), key=lambda d: d["current_date"])
    end = today()
    if form.get("time_period_in_weeks"):
        start = end - dt.timedelta(weeks=int(form["time_period_in_weeks"]))
    elif form.get("time_period") == "current_year":
        start = dt.date(end.year, 1, 1)
    elif form.get("time_period") == "lifetime":
        start = min([parse_date(d["current_date"]) for d in logs] + [end])
    else:
        return {"status": "error: unknown time period", "data": None}
    graphs = []
    for title, key, kind, unit, value_type in GRAPHS:
        weeks = {}
        for d in logs:
            day, v = parse_date(d["current_date"]), num(d.get(key))
            if v is not None and start <= day <= end:
                weeks.setdefault(day - dt.timedelta(days=day.weekday()), []).append(v)
        points = []
        for wk in sorted(weeks):
            vals = weeks[wk]
            value = sum(vals) if value_type == "Total" else sum(vals) / len(vals)
            points.append({"created_at": int(dt.datetime.combine(wk, dt.time()).timestamp()), "value": round(value, 2)})
        total = pct = None
        if points:
            first, last = points[0]["value"], points[-1]["value"]
            total = round(sum(p["value"] for p in points), 2) if value_type == "Total" else round(last - first, 2)
            pct = round((last - first) / first * 100, 2) if first else None
        graphs.append({"title": title, "type": kind, "unit": unit, "value_type": value_type, "data_points": points,
                       "change": {"percentage": pct, "total": total}})
    return {"status": "success", "data": graphs}


# ---- goals ----------------------------------------------------------------------------------

@route("POST", r"/api/v1/member/goals/fetch")
def goals(req):
    same_member(req, req.json.get("member_id"))
    mine = sorted((g for g in STATE["goals"].values() if g["member_id"] == req.member_id), key=lambda g: g["creation_date"], reverse=True)
    return {"status": "success", "data": mine}


@route("POST", r"/api/v1/member/goals/update")
def update_goal(req):
    body = req.json
    g = STATE["goals"].get(str(body.get("id")))
    if not g or g["member_id"] != req.member_id:
        return {"message": "Goal not found", "status": "error"}
    if body.get("status") not in (None, "", "pending", "confirmed", "completed", "inactive"):
        return {"message": "Unknown goal status", "status": "error"}
    for k in ("category", "closed_date", "creation_date", "goal_description", "goal_title", "status", "target_date"):
        if body.get(k) not in (None, ""):
            g[k] = body[k]
    return {"message": "Goal updated", "status": "success"}


# ---- weekly check-ins -------------------------------------------------------------------------

def averages(logs):
    out = {}
    for k in AVG_FIELDS:
        vals = [num(d.get(k)) for d in logs if num(d.get(k)) is not None]
        out[k] = round(sum(vals) / len(vals), 2) if vals else None
    return out


@route("GET", r"/api/v1/member/checkin-flex-compact/(\d+)")
def checkin(req, cid):
    mine = windows(req.member_id)
    c = next((x for x in mine if x["id"] == cid), None)
    if c is None:
        return {"status": "Check-in not found", "data": None}
    i = mine.index(c)

    def logs_in(w):
        return [log_json(d) for d in sorted(STATE["daily_logs"].values(), key=lambda d: d["date"])
                if d["member_id"] == req.member_id and w["start"][:10] <= d["date"] <= w["due"][:10]]
    logs = logs_in(c)
    avg = averages(logs)
    prev = averages(logs_in(mine[i - 1])) if i else {}
    changes = {k: round(avg[k] - prev[k], 2) if avg[k] is not None and prev.get(k) is not None else None for k in AVG_FIELDS}
    total = lambda k: int(sum(num(d.get(k)) or 0 for d in logs))
    minutes = total("exercise_minutes") + sum(int(num(w.get("exercise_minutes")) or 0) for d in logs for w in d["workouts"])
    status = "completed" if c["completed"] == "1" else "submitted" if c["member_submitted"] == "1" else "pending"
    data = {k: c[k] for k in ("id", "coach_id", "member_submitted", "member_submitted_date", "coach_submitted", "coach_submitted_date",
                              "completed", "challenges", "confidence", "member_feedback", "positive_takeaways", "top_priority", "feedback")}
    data.update(user_id=req.member_id, check_in_date=c["due"], check_in_start_date=c["start"], date_created=c["start"],
                date_modified=c.get("modified", c["start"]), check_in_status=status, checkin_frequency_weeks=c["frequency"],
                number_of_days=str(len(logs)), front_photo_id=c["photo_front_id"], side_photo_id=c["photo_side_id"],
                back_photo_id=c["photo_back_id"], photo_front_path=media_path(c["photo_front_id"]),
                photo_side_path=media_path(c["photo_side_id"]), photo_back_path=media_path(c["photo_back_id"]),
                current_sets=[set_json(s) for s in sets_of(req.member_id)], future_sets=None, daily_logs=logs,
                weekly_averages=avg, weekly_changes=changes, average_sas=None if avg["sas"] is None else int(round(avg["sas"])),
                total={"alcohol": total("alcoholic_drinks"), "meals_out": total("eat_out_qty"), "exercise_minutes": minutes},
                article_links=[{"link": x} for x in CHECKINS["article_links"]], video_links=[{"link": x} for x in CHECKINS["video_links"]],
                new_macro_goals=None, check_in_score=None, weekly_summary=None, path_url=None, product_description=None,
                product_type=None, UPID=None, due_notification="0", ghost_notification="0", late_notification="0", missed_notification="0")
    return {"status": "success", "data": data}


@route("POST", r"/api/v1/member/update/checkin")
def update_checkin(req):
    body = req.json
    c = STATE["checkins"].get(str(body.get("id")))
    if not c or c["member_id"] != req.member_id:
        return {"user": "Check-in not found"}
    if c["member_submitted"] == "1":
        return {"user": "Check-in already submitted"}
    for k in ("photo_front_id", "photo_side_id", "photo_back_id"):
        if body.get(k) not in (None, "") and not media_path(body[k]):
            return {"user": "Unknown photo %s" % body[k]}
    for k in ("challenges", "confidence", "member_feedback", "positive_takeaways", "top_priority", "photo_front_id", "photo_side_id", "photo_back_id"):
        if body.get(k) is not None:
            c[k] = str(body[k])
    if str(body.get("member_submitted")) == "1":
        c.update(member_submitted="1", member_submitted_date=now_str())
    c["modified"] = now_str()
    return {"user": "Checkin Updated"}


@route("POST", r"/api/v1/member/fetchCheckinHistory")
def checkin_history(req):
    same_member(req, req.json.get("member_id"))
    past = [c for c in windows(req.member_id) if c["member_submitted"] == "1" or c["due"] < now_str()]
    return {"status": "success", "data": [{"id": c["id"], "date": c["due"]} for c in past]}  # oldest first: the app shows the last on top


# ---- coach chat, support, partner events --------------------------------------------------------

@route("POST", r"/api/v1/twilio/conversation/createMemberCoachConversation")
def conversation(req):
    same_member(req, req.json.get("member_id"))
    m = me(req)
    coach = COACH.get(m.get("coach_id") or "")
    if not coach:
        return {"status": "error", "message": "Member has no coach", "data": None}
    conv = STATE["conversations"].get(m["id"])
    if conv is None:
        conv = {"conversation_sid": "CH" + secrets.token_hex(16), "created": int(dt.datetime.now().timestamp() * 1000),
                "message_sid": "IM" + secrets.token_hex(16), "last_member_message": None}
        STATE["conversations"][m["id"]] = conv
    token = base64.urlsafe_b64encode(("%s:%s:%s" % (m["id"], conv["conversation_sid"], secrets.token_hex(8))).encode()).decode()
    return {"status": "success", "message": "Conversation ready", "data": {
        "access_token": token, "conversation_sid": conv["conversation_sid"], "unread_messages": 0 if conv["last_member_message"] else 1,
        "readonly": m.get("status") != "active",
        "last_coach_message": {"message_sid": conv["message_sid"], "body": coach["welcome_message"], "timestamp": conv["created"],
                               "is_file": False, "attachments": []}}}


@route("POST", r"/api/v1/twilio/conversation/saveLastMemberMessage")
def last_message(req):
    body = req.json
    same_member(req, body.get("member_id"))
    conv = STATE["conversations"].get(req.member_id)
    if conv is None:
        return {"user": "No conversation"}
    conv["last_member_message"] = {"message": body.get("message"), "at": now_str()}
    return {"user": "Last message saved"}


@route("POST", r"/api/v1/crm/createTicket")
def ticket(req):
    body = req.json
    missing = [k for k in ("ticket_email", "ticket_subject", "ticket_content", "ticket_category") if not body.get(k)]
    if missing:
        return {"error": "Missing " + ", ".join(missing), "message": "Ticket not created", "success": False}
    tid = STATE.next_id("ticket", 5001)
    STATE["tickets"][str(tid)] = dict(body, id=tid, member_id=req.member_id, created=now_str())
    return {"error": None, "message": "Ticket #%d created" % tid, "success": True}


@route("GET", r"/api/v1/crm/tickets")
def tickets(req):
    """The member's tickets, for checking from tests what support was sent."""
    return {"tickets": [t for t in STATE["tickets"].values() if t["member_id"] == req.member_id]}


@route("POST", r"/api/v1/partner/gympass/payableEvent/create")
def gympass(req):
    body = req.json
    same_member(req, body.get("member_id"))
    if body.get("event_type") not in ("content_view", "1_on_1_session", "chat", "create_record"):
        return {"body": "Unknown event type"}
    STATE["gympass_events"][str(STATE.next_id("gympass"))] = dict(body, member_id=req.member_id, at=now_str())
    return {"body": "Event saved successfully"}


@route("GET", r"/api/v1/partner/gympass/payableEvent/list")
def gympass_events(req):
    """The member's recorded payable events, for checking from tests what the partner was sent."""
    return {"events": [e for e in STATE["gympass_events"].values() if e["member_id"] == req.member_id]}


# ---- media and the GIF search -----------------------------------------------------------------

@route("GET", r"/(?:resources|media)/.+", auth=False)
def media(req):
    for rec in STATE["media"].values():
        if rec["path"] == req.path:
            return rec["type"], base64.b64decode(rec["data"])
    if req.path.endswith(".gif"):
        g = {g["id"]: g for g in seed("gifs")["gifs"]}.get(os.path.basename(req.path)[:-4])
        return "image/gif", gif(g["color"], g["width"], g["height"]) if g else gif(color_of(req.path), 96, 96)
    raise HttpError(404, {"message": "no such file", "status_code": 404, "type": "media"})


@route("GET", r"/v1/gifs/search", auth=False)
def gif_search(req):
    if not req.query.get("api_key"):
        raise HttpError(401, {"message": "No API key found in request"})
    words = [w for w in req.query.get("q", "").lower().split() if w]
    limit, offset = int(req.query.get("limit") or 25), int(req.query.get("offset") or 0)
    hits = [g for g in seed("gifs")["gifs"] if all(any(w in t for t in g["tags"] + [g["title"].lower()]) for w in words)]
    data = []
    for g in hits[offset:offset + limit]:
        url = host_url(req, "/media/gifs/%s.gif" % g["id"])
        rend = {"url": url, "width": str(g["width"]), "height": str(g["height"])}
        data.append({"type": "gif", "id": g["id"], "url": url, "title": g["title"], "rating": "g",
                     "images": {k: rend for k in ("original", "fixed_height", "fixed_width", "downsized", "preview_gif", "fixed_height_small")}})
    return {"data": data, "pagination": {"total_count": len(hits), "count": len(data), "offset": offset},
            "meta": {"status": 200, "msg": "OK", "response_id": secrets.token_hex(8)}}


def main():
    ap = argparse.ArgumentParser(description="Local replacement for the app's, the SDKs' and the GIF search backends")
    ap.add_argument("--port", type=int, default=443)
    ap.add_argument("--bind", default="127.0.0.1")
    ap.add_argument("--cert")
    ap.add_argument("--key")
    ap.add_argument("--http", action="store_true", help="plain HTTP instead of HTTPS")
    ap.add_argument("--state", help="JSON file that keeps what is stored across restarts")
    ap.add_argument("--quiet", action="store_true")
    a = ap.parse_args()
    STATE.load(a.state)
    Handler.quiet = a.quiet
    httpd = ThreadingHTTPServer((a.bind, a.port), Handler)
    httpd.daemon_threads = True
    if not a.http:
        if not (a.cert and a.key):
            ap.error("--cert and --key are needed for HTTPS (or pass --http)")
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(a.cert, a.key)
        httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    SCHEME[0] = "http" if a.http else "https"
    print("serving %s://%s:%d" % (SCHEME[0], a.bind, a.port), flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
